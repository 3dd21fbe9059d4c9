/*
 * Signals an empty result; loadInto posts it as an Error of case 0.
 */
package com.gandos.core.helper.remote

class NoDataFoundException : Exception("Data tidak ditemukan")
