/*
 * Tests the repositories and view models below the UI: login and logout through UserRepository and
 * the user table, the messages for backend failures, and how view models report empty answers,
 * network errors and database failures as BaseResponse values. responses records a LiveData's
 * values from the call that starts a load until the first value that is not Loading.
 */
package com.obvivia.videoonstart

import androidx.lifecycle.LiveData
import com.gandos.core.data.BaseResponse
import com.gandos.core.helper.remote.ApiResponseException
import com.gandos.core.helper.remote.NoDataFoundException
import com.google.gson.JsonArray
import com.obvivia.videoonstart.config.DatabaseConfig
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.models.entity.UserEntity
import com.obvivia.videoonstart.repository.AppRepository
import com.obvivia.videoonstart.repository.UserRepository
import com.obvivia.videoonstart.ui.MainVM
import com.obvivia.videoonstart.ui.dashboard_botton_nav.category.CategoryBottomVM
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

class DataTest : AppTest() {

    /**
     * Every value [live] takes until one that is not Loading.
     */
    private fun <T> responses(live: LiveData<BaseResponse<T>>, start: () -> Unit): List<BaseResponse<T>> {
        val seen = mutableListOf<BaseResponse<T>>()
        // Subscribed before start runs, so the first Loading value is recorded too.
        live.observeForever { seen += it }
        start()
        waitUntil { seen.lastOrNull().let { it != null && it !is BaseResponse.Loading } }
        return seen
    }

    @Test
    fun loginKeepsTheUserAsTheOnlyRowUntilLogout() = runBlocking {
        val db = koin<DatabaseConfig>()
        // A user row is put in first, to show that login replaces it.
        db.userDao().insert(UserEntity("9", "old_user", "1", "Member"))
        val users = koin<UserRepository>()

        // demo_user with demo123 are the sample backend's credentials, and they give user id "1".
        val user = users.checkUser("demo_user", "demo123", "token")
        assertEquals("1", user!!.id_user)
        assertNotNull(user.created_at)
        // The earlier row is gone, so after login the user table holds only this user.
        assertNull(db.userDao().one("old_user"))
        assertEquals(user, users.getProfileLiveData())
        users.deleteUser()
        assertNull(users.getProfileLiveData())
    }

    @Test
    fun wrongPasswordThrowsTheBackendsMessage() {
        val error = assertThrows(ApiResponseException::class.java) {
            runBlocking { koin<UserRepository>().checkUser("demo_user", "wrong", "token") }
        }
        // The exception carries the backend's own message text.
        assertEquals("Username atau password salah", error.message)
    }

    @Test
    fun anErrorWithoutABodyThrowsTheFallbackMessage() {
        // Port 0 picks a free port; the server answers every path with 500 and no body.
        val bare = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        // Replaces the URL from startBackend for this test only.
        Constant.BASE_URL = "http://127.0.0.1:${bare.address.port}/"
        try {
            val error = assertThrows(ApiResponseException::class.java) {
                runBlocking { koin<UserRepository>().checkUser("demo_user", "demo123", "token") }
            }
            // With no body to read, the fixed fallback message is used instead.
            assertEquals("Response Error Tidak Valid", error.message)
        } finally {
            bare.stop(0)
        }
    }

    @Test
    fun viewModelsReportNoDataForAnEmptyAnswer() {
        // Empty menu and ads arrays make both loads end in NoDataFoundException rather than an
        // empty list.
        app.add("menu", JsonArray())
        app.add("ads", JsonArray())
        val category = viewModel<CategoryBottomVM>()
        val menus = responses(category.viewMenu) { category.getMenu() }
        assertTrue(menus.first() is BaseResponse.Loading)
        assertTrue((menus.last() as BaseResponse.Error).throwable is NoDataFoundException)
        val vm = viewModel<MainVM>()
        val ads = responses(vm.getAds) { vm.onGetAds(Constant.ID_JENIS_ADS) }
        assertTrue((ads.last() as BaseResponse.Error).throwable is NoDataFoundException)
    }

    @Test
    fun viewModelsReportANetworkErrorWhenTheBackendIsDown() {
        // Nothing listens on port 1 of localhost, so the connection is refused.
        Constant.BASE_URL = "http://127.0.0.1:1/"
        val vm = viewModel<CategoryBottomVM>()
        val error = responses(vm.viewMenu) { vm.getMenu() }.last() as BaseResponse.Error
        assertEquals("Jaringan Error ...!!!", error.message)
        assertEquals(2, error.case)
    }

    @Test
    fun aDatabaseFailureWhileCollectingIsReportedAsANetworkError() {
        val vm = viewModel<CategoryBottomVM>()
        // The first load finishes, but the menu query keeps collecting from the database.
        responses(vm.viewMenu) { vm.getMenu() }
        val db = koin<DatabaseConfig>()
        db.openHelper.writableDatabase.apply {
            // Renaming a column that the query reads makes its next run fail, and the delete gives
            // the table a change to report.
            execSQL("ALTER TABLE MstMenu RENAME COLUMN menu_img TO menu_image")
            execSQL("DELETE FROM MstMenu")
        }
        // Makes Room check its tables now, so the collecting query runs again and meets the
        // renamed column.
        db.invalidationTracker.refreshVersionsAsync()
        waitUntil { vm.viewMenu.value is BaseResponse.Error }
        // The database error is reported with the same message as a network failure.
        assertEquals("Jaringan Error ...!!!", (vm.viewMenu.value as BaseResponse.Error).message)
    }

    @Test
    fun contentRelationsGiveOneRowPerContentWithAllOfTheAppsAdsAndContents() = runBlocking {
        val relations = koin<AppRepository>().getContent().first()
        // Relation i holds content i at index i, so the ids run 101 to 106, one relation per
        // content.
        assertEquals((101..106).toList(), relations.mapIndexed { i, it -> it.mstContentEntity[i].id_content })
        // Every relation carries both of the app's ads and all six contents, not just its own
        // content.
        assertTrue(relations.all { it.mstAdsEntity.size == 2 && it.mstContentEntity.size == 6 })
    }
}
