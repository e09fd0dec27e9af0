package com.zoho.oneadmin.oneadminui

import adminserver.AdminServer
import android.app.Application
import android.os.Looper
import app.ui.PelnoLorData
import app.ui.PelnoLorStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelnolor.model.GroupRuleList

/** The smart-group rules screen's load: the group's conditions from the admin server, as rule rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupRulesTest {

    private lateinit var server: AdminServer

    @Before
    fun setUp() {
        server = AdminServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun load(groupId: String): UiState {
        PelnoLorStore.setPelnoLorData(
            PelnoLorData(server.baseUrl, "70001", groupId, mapOf("Authorization" to "Zoho-oauthtoken local"))
        )
        val viewModel = UIViewModel()
        viewModel.loadAndProcessRules()
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value is UiState.Idle && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.uiState.value
    }

    @Test
    fun loadsTheGroupsConditionsAsSortedRuleRows() {
        val state = load("80002")
        val rules = ((state as UiState.Success<*>).data as GroupRuleList).rules
        assertEquals(1, rules.size)
        assertEquals("Member", rules[0].description)
        // rules come in index order; a display value wins over the raw value
        assertEquals(listOf("South", "S-200"), rules[0].items.map { it.value })
        assertEquals("Custom_fields.Region Is", rules[0].items[0].field)
    }

    @Test
    fun aGroupWithoutConditionsIsEmptyAndAnUnknownGroupFails() {
        assertEquals(CommonStrings.groupsPelnoLorRulesNoFound, (load("80001") as UiState.Empty).message)
        // the server refuses an unknown group in its envelope, which is no conditions response
        assertTrue(load("89999") is UiState.Failure)
    }
}
