package com.zoho.searchsdk.zia.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.lifecycle.ViewModelProvider;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.dashboard.CardSearchResultsActivity;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.searchsdk.zia.data.ZiaMentionObject;
import com.zoho.searchsdk.zia.data.ZiaQueryObject;
import com.zoho.searchsdk.zia.data.ZiaSkillResponse;
import com.zoho.searchsdk.zia.markdown.ZiaMarkDown;
import com.zoho.zohoone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import searchserver.SearchServer;

/** The assistant chat as the signed-in admin opens it: a message sent, the reply streamed in. */
@RunWith(RobolectricTestRunner.class)
public class ZiaChatTest {

    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    @Test
    public void aMessageSentGetsTheStreamedReplyBuiltFromTheOrgsItems() throws Exception {
        ZohoOneSearchSDK.openZiaActivity(start.signInToHome());
        Intent chat = start.nextStarted();
        assertEquals(ZiaActivity.class.getName(), chat.getComponent().getClassName());
        ZiaActivity activity = Robolectric.buildActivity(ZiaActivity.class, chat).setup().get();
        ZiaChatViewModel model = new ViewModelProvider(activity).get(ZiaChatViewModel.class);

        // Typed into the input bar and sent, as its send button does.
        model.onInputChanged("budget");
        model.sendQuery(model.getUiState().getValue().getInputText(), Collections.emptyList(), null, "-1", null, null);
        assertTrue(model.getUiState().getValue().isLoading());

        ZiaMessageState reply = start.await(() -> {
            ZiaMessageState m = model.getUiState().getValue().getMessages().get(0);
            return m.isComplete() ? m : null;
        });
        assertEquals("budget", reply.getQuery());
        List<ZiaSkillResponse> skills = ((ZiaResponseState.Success) reply.getResponseState()).getSkills();
        StringBuilder text = new StringBuilder();
        boolean results = false;
        for (ZiaSkillResponse skill : skills) {
            if (skill instanceof ZiaSkillResponse.MarkDownText) text.append(((ZiaSkillResponse.MarkDownText) skill).getContent());
            results |= skill instanceof ZiaSkillResponse.SearchResults;
        }
        // The summary names the matching items of the org's index, service by service, beside their results.
        assertTrue(results);
        assertTrue(text.toString(), text.toString().contains("Quarterly budget review"));
        assertTrue(text.toString(), text.toString().contains("Budget 2025.xlsx"));
        assertTrue(!model.getUiState().getValue().isLoading() && model.getUiState().getValue().getInputText().isEmpty());
    }

    /** A reply's results, opened from the chat, still list their items after the screen is made again from its saved state. */
    @Test
    public void aReplysResultsKeepTheirItemsWhenTheScreenIsRecreated() throws Exception {
        ZohoOneSearchSDK.openZiaActivity(start.signInToHome());
        ZiaActivity activity = Robolectric.buildActivity(ZiaActivity.class, start.nextStarted()).setup().get();
        ZiaChatViewModel model = new ViewModelProvider(activity).get(ZiaChatViewModel.class);
        model.sendQuery("budget", Collections.emptyList(), null, "-1", null, null);
        ZiaMessageState reply = start.await(() -> {
            ZiaMessageState m = model.getUiState().getValue().getMessages().get(0);
            return m.isComplete() ? m : null;
        });
        model.openSearchResults(reply.getId(), "workdrive");
        Intent open = start.nextStarted();
        ActivityController<CardSearchResultsActivity> results = Robolectric.buildActivity(CardSearchResultsActivity.class, open).setup();
        start.shown(results.get().findViewById(R.id.recyclerView), "Budget 2025.xlsx");
        Bundle state = new Bundle();
        results.pause().saveInstanceState(state).stop().destroy();
        CardSearchResultsActivity again = Robolectric.buildActivity(CardSearchResultsActivity.class, open).setup(state).get();
        start.shown(again.findViewById(R.id.recyclerView), "Budget 2025.xlsx");
    }

    /** An org's file whose title leaves a blank to fill in ("____") is listed in the reply that the chat shows. */
    @Test
    public void aReplyNamingAFileWithABlankInItsTitleIsShown() throws Exception {
        SearchServer.index().get("workdrive", "wd-102").put("documentName", "Budget claim form ____");
        ZohoOneSearchSDK.openZiaActivity(start.signInToHome());
        ZiaActivity activity = Robolectric.buildActivity(ZiaActivity.class, start.nextStarted()).setup().get();
        ZiaChatViewModel model = new ViewModelProvider(activity).get(ZiaChatViewModel.class);
        model.sendQuery("budget", Collections.emptyList(), null, "-1", null, null);
        start.await(() -> {
            ZiaMessageState m = model.getUiState().getValue().getMessages().get(0);
            return m.isComplete() ? m : null;
        });
        start.shown(activity.getWindow().getDecorView(), "Budget claim form");
    }

    /** A question naming a person, asked as an action, keeps its mention and its action flag when it is parceled and read back (as a screen's saved state is). */
    @Test
    public void aQuestionKeepsItsMentionAndActionFlagThroughAParcel() {
        ZiaQueryObject question = new ZiaQueryObject("mails from @Priya", false, "mails");
        question.addMention(new ZiaMentionObject("Priya Raman", "55501", "priya@example.com", 11, 17, null));
        question.setAction(true);
        Parcel parcel = Parcel.obtain();
        question.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ZiaQueryObject back = ZiaQueryObject.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(question.getMentionList(), back.getMentionList());
        assertTrue(back.isAction());
    }

    /** A reply's table, stripped to plain text (as copied or read aloud), keeps the line after it on its own line. */
    @Test
    public void aTableFollowedByALineIsStrippedToLinesOfItsOwn() {
        assertEquals("Item, Owner\nBudget, Ann\nAsk me more.",
                ZiaMarkDown.removeAllMarkdown("| Item | Owner |\n|---|---|\n| Budget | Ann |\nAsk me more.", false));
    }
}
