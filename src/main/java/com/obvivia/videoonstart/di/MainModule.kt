/*
 * Koin wiring. One Room database, one Retrofit Services client, the mapper, the repositories and a
 * Timber debug tree are app-wide singletons, and each listed ViewModel gets a factory. Because
 * AppRepository is a single, every ViewModel that takes it shares one instance over the same
 * database and client.
 */
package com.obvivia.videoonstart.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.obvivia.videoonstart.config.DatabaseConfig
import com.obvivia.videoonstart.config.Services
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.models.mapper.UserMapper
import com.obvivia.videoonstart.repository.AppRepository
import com.obvivia.videoonstart.repository.UserRepository
import com.obvivia.videoonstart.repository.UserRepositoryImpl
import com.obvivia.videoonstart.ui.MainVM
import com.obvivia.videoonstart.ui.dashboard_botton_nav.category.CategoryBottomVM
import com.obvivia.videoonstart.ui.dashboard_botton_nav.dashboard.DashboardBottomVM
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_category.DetailCategoryVM
import com.obvivia.videoonstart.ui.dashboard_botton_nav.favorite.FavoriteBottomVM
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Services reads Constant.BASE_URL when it is first resolved.
 */
val mainModule = module {
    single { DatabaseConfig.getInstance(androidContext()) }
    single {
        // baseUrl throws unless the URL's path ends in a slash. Gson maps JSON keys to field names
        // as written, and the coroutine adapter lets service methods return Deferred results.
        Retrofit.Builder()
            .baseUrl(Constant.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(Services::class.java)
    }
    single { UserMapper() }
    single<UserRepository> { UserRepositoryImpl(get(), get(), get()) }
    // Resolves DatabaseConfig and Services from the singles above.
    single { AppRepository(get(), get()) }
    single<Timber.Tree> { Timber.DebugTree() }

    viewModel { MainVM(get()) }
    viewModel { DashboardBottomVM(get()) }
    viewModel { CategoryBottomVM(get()) }
    viewModel { DetailCategoryVM(get()) }
    viewModel { FavoriteBottomVM(get()) }
}
