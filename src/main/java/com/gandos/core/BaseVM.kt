/*
 * A ViewModel base whose subclasses each supply a tag name.
 */
package com.gandos.core

import androidx.lifecycle.ViewModel

abstract class BaseVM : ViewModel() {
    abstract fun getTagName(): String
}
