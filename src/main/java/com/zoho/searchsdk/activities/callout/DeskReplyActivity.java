package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zoho.desk.commenteditor.ZDCommentFragment;
import com.zoho.desk.commenteditor.utils.ZDCommentConfig;
import com.zoho.desk.provider.attachments.ZDAttachment;
import com.zoho.desk.provider.exceptions.ZDBaseException;
import com.zoho.desk.provider.threads.ZDThreadDetail;
import com.zoho.desk.provider.threads.ZDTicketConversationComment;
import com.zoho.desk.provider.tickets.ZDTicketDetail;
import com.zoho.desk.provider.utils.ZDReplyAction;
import com.zoho.desk.replyeditor.ZDReplyConfig;
import com.zoho.desk.replyeditor.ZDReplyFragment;
import com.zoho.desk.ticket.utils.TicketActions;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.databinding.SearchsdkActivityDeskReplyBinding;

import java.util.ArrayList;

import comment.CommentResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hosts the help-desk editors that a ticket's actions open (DeskSdkCallOutFragment.onAction): the
 * comment editor for COMMENT and EDIT_COMMENT, the reply editor for the reply, forward and draft
 * actions. Its extras are those onAction puts: orgId, departmentId, ticketId, the ticket as JSON,
 * actionType, currentAgentName and the thread or comment acted on. It closes once the editor has
 * saved.
 */
public class DeskReplyActivity extends AppCompatActivity
        implements ZDReplyFragment.Companion.ZDReplyInterface, ZDCommentFragment.Companion.ZDCommentInterface {

    private SearchsdkActivityDeskReplyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchsdkActivityDeskReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressBar.setVisibility(View.GONE);
        binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String orgId = extras.getString("orgId", "");
        String departmentId = extras.getString("departmentId", "");
        String ticketId = extras.getString("ticketId", "");
        String actionType = extras.getString("actionType", TicketActions.TICKET_REPLY.getType());
        String ticketJson = extras.getString("ticket");
        ZDTicketDetail ticket = ticketJson == null ? null : new Gson().fromJson(ticketJson, ZDTicketDetail.class);
        ZDThreadDetail thread = extras.getParcelable("thread");

        Fragment editor;
        if (actionType.equals(TicketActions.COMMENT.getType()) || actionType.equals(TicketActions.EDIT_COMMENT.getType())) {
            binding.toolbar.setTitle(getString(R.string.zd_comment, ""));
            ZDTicketConversationComment comment = extras.getParcelable("comment");
            ZDCommentFragment fragment = ZDCommentFragment.Companion.newInstance(orgId, departmentId, ticketId);
            if (comment != null) {
                fragment.setConfig(new ZDCommentConfig.CommentConfigBuilder().withComment(comment).build());
            }
            editor = fragment;
        } else {
            ZDReplyAction action = toReplyAction(actionType);
            binding.toolbar.setTitle(getString(R.string.zd_reply));
            ZDReplyConfig.Builder config = new ZDReplyConfig.Builder().withTicketDetail(ticket);
            if (action == ZDReplyAction.EDIT_DRAFT) {
                config.withEditThreadDetail(thread);
            } else {
                config.withLastThreadDetail(thread);
            }
            editor = ZDReplyFragment.Companion.newInstance(orgId, departmentId, ticketId,
                    extras.getString("currentAgentName", ""), action, thread == null ? null : thread.getId(), config.build());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.wrapper, editor)
                .setPrimaryNavigationFragment(editor)
                .commit();
    }

    /** The ticket actions name the reply actions by the same type; the channel replies are replies. */
    private static ZDReplyAction toReplyAction(String actionType) {
        if (actionType.equals(TicketActions.DRAFT_REPLY.getType())) {
            return ZDReplyAction.EDIT_DRAFT;
        }
        for (ZDReplyAction action : ZDReplyAction.values()) {
            if (action.getType().equals(actionType)) {
                return action;
            }
        }
        return ZDReplyAction.TICKET_REPLY;
    }

    @Override
    public void setResultBack(@NonNull ZDThreadDetail thread) {
        finish();
    }

    @Override
    public void onError(@NonNull ZDBaseException exception) {
    }

    @Override
    public void canProceedComment(@NonNull CommentResult result, @NonNull Function0<Unit> doProceed) {
        doProceed.invoke();
    }

    @Override
    public void onDiscardChanges(@NonNull CommentResult result) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.wrapper);
        if (fragment instanceof ZDCommentFragment) {
            ((ZDCommentFragment) fragment).showDiscardComment();
        }
    }

    @Override
    public void onDismissCommentEditor() {
        finish();
    }

    @Override
    public void setResultBack(@NonNull ZDTicketConversationComment comment) {
        finish();
    }

    @Override
    public void openAttachment(@NonNull ArrayList<ZDAttachment> attachmentList) {
    }
}
