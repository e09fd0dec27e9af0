/*
 * Picks and configures one help-desk editor fragment from the launch extras, then hosts it in the
 * wrapper container as the primary navigation fragment. The activity implements both editors'
 * callback interfaces. The editors' finish callbacks close it. Their attachment callback hands
 * over the editor's list, and the activity keeps a reference to it. Each file picked is uploaded
 * through an activity-scoped view model. Each completed upload is appended to the kept list, and
 * the whole list is set back on whichever editor occupies the container.
 */
package com.zoho.searchsdk.activities.callout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zoho.desk.attachment.ZDAttachmentViewModel;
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

import app.attachment.files.FileUtilsKt;
import comment.CommentResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hosts the help-desk editors that a ticket's actions open (DeskSdkCallOutFragment.onAction): the
 * comment editor for COMMENT and EDIT_COMMENT, the reply editor for the reply, forward and draft
 * actions. Its extras are those onAction puts: orgId, departmentId, ticketId, the ticket as JSON,
 * actionType, currentAgentName and the thread or comment acted on. It closes once the editor has
 * saved. An editor's attachment action opens the system's file picker; the files picked are
 * uploaded and, once uploaded, join the editor's attachment list.
 */
public class DeskReplyActivity extends AppCompatActivity
        implements ZDReplyFragment.Companion.ZDReplyInterface, ZDCommentFragment.Companion.ZDCommentInterface {

    /**
     * Also used by the picker and upload callbacks to show and hide the progress bar.
     */
    private SearchsdkActivityDeskReplyBinding binding;
    /**
     * Read before the restore check in onCreate, so uploads started after a recreation still have
     * it.
     */
    private String orgId;
    /** The attachment list of the editor whose attachment action opened the picker. */
    private ArrayList<ZDAttachment> attachments = new ArrayList<>();
    /**
     * Scoped to the activity through ViewModelProvider, so it survives configuration changes.
     */
    private ZDAttachmentViewModel uploads;
    /**
     * Registered as a field initialiser, which meets the rule that result launchers be registered
     * before the activity starts.
     */
    private final ActivityResultLauncher<Intent> picker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // A cancelled pick or one with no data leaves the attachment list unchanged.
                if (result.getResultCode() != RESULT_OK || data == null) {
                    return;
                }
                // A multi-select result carries its files as clip data; the single data URI is
                // tried only when that yields nothing. Picking three files gives three attachments
                // here, and the URI is never read.
                ArrayList<com.zoho.desk.attachment.utils.ZDAttachment> picked = FileUtilsKt.getAttachmentsFromClipData(data.getClipData(), this);
                com.zoho.desk.attachment.utils.ZDAttachment single = picked.isEmpty() ? FileUtilsKt.createAttachmentFromUri(data.getData(), this) : null;
                if (single != null) {
                    picked.add(single);
                }
                // Each file is uploaded on its own; the observer in onCreate hides the bar when an
                // upload completes.
                for (com.zoho.desk.attachment.utils.ZDAttachment attachment : picked) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    uploads.uploadAttachment(orgId, attachment);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchsdkActivityDeskReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressBar.setVisibility(View.GONE);
        binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Same view model instance after recreation, so pending uploads still report to the new
        // observer.
        uploads = new ViewModelProvider(this).get(ZDAttachmentViewModel.class);
        // Observed before the restore return so completions are handled after a recreation too.
        // Only the first element of the completed pair is added to the list.
        uploads.getOnFileUploadComplete().observe(this, uploaded -> {
            binding.progressBar.setVisibility(View.GONE);
            // attachments is the very list the editor passed to openAttachment, so uploads
            // accumulate in it and the whole list is set back.
            attachments.add(uploaded.getFirst());
            // Looked up by container id rather than held in a field, so it also finds a fragment
            // the fragment manager restored.
            Fragment editor = getSupportFragmentManager().findFragmentById(R.id.wrapper);
            if (editor instanceof ZDCommentFragment) {
                ((ZDCommentFragment) editor).setAttachmentList(attachments);
            } else if (editor instanceof ZDReplyFragment) {
                ((ZDReplyFragment) editor).setAttachmentList(attachments);
            }
        });
        // An empty bundle lets every getString below fall back to its default when the intent has
        // no extras.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        orgId = extras.getString("orgId", "");
        // The restored editor is already in the container; building a new one would replace it.
        if (savedInstanceState != null) {
            return;
        }
        String departmentId = extras.getString("departmentId", "");
        String ticketId = extras.getString("ticketId", "");
        // With no actionType the reply editor opens as a plain ticket reply.
        String actionType = extras.getString("actionType", TicketActions.TICKET_REPLY.getType());
        String ticketJson = extras.getString("ticket");
        // Without the "ticket" extra a null ticket is handed to the reply config.
        ZDTicketDetail ticket = ticketJson == null ? null : new Gson().fromJson(ticketJson, ZDTicketDetail.class);
        ZDThreadDetail thread = extras.getParcelable("thread");

        Fragment editor;
        // Both comment actions open the comment editor; every other type opens the reply editor.
        if (actionType.equals(TicketActions.COMMENT.getType()) || actionType.equals(TicketActions.EDIT_COMMENT.getType())) {
            binding.toolbar.setTitle(getString(R.string.zd_comment, ""));
            ZDTicketConversationComment comment = extras.getParcelable("comment");
            ZDCommentFragment fragment = ZDCommentFragment.Companion.newInstance(orgId, departmentId, ticketId);
            // With no comment extra no config is set, so the editor starts empty.
            if (comment != null) {
                // Editing keeps the comment's id: the editor then updates it instead of adding one.
                fragment.setConfig(new ZDCommentConfig(null, actionType.equals(TicketActions.EDIT_COMMENT.getType()), comment, false));
            }
            editor = fragment;
        } else {
            ZDReplyAction action = toReplyAction(actionType);
            binding.toolbar.setTitle(getString(R.string.zd_reply));
            ZDReplyConfig.Builder config = new ZDReplyConfig.Builder().withTicketDetail(ticket);
            // For a draft the thread is the one being edited; for other replies it is passed as
            // the last thread.
            if (action == ZDReplyAction.EDIT_DRAFT) {
                config.withEditThreadDetail(thread);
            } else {
                config.withLastThreadDetail(thread);
            }
            // A null thread gives a null thread id.
            editor = ZDReplyFragment.Companion.newInstance(orgId, departmentId, ticketId,
                    extras.getString("currentAgentName", ""), action, thread == null ? null : thread.getId(), config.build());
        }
        // Making the editor the primary navigation fragment lets its own child fragments take back
        // presses first.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.wrapper, editor)
                .setPrimaryNavigationFragment(editor)
                .commit();
    }

    /** The ticket actions name the reply actions by the same type; the channel replies are replies. */
    private static ZDReplyAction toReplyAction(String actionType) {
        // A draft reply maps to EDIT_DRAFT explicitly. Other types are matched against the reply
        // actions' own type strings, and anything unmatched becomes TICKET_REPLY.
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
        // The saved thread is not passed back; the screen just closes.
        finish();
    }

    @Override
    public void onError(@NonNull ZDBaseException exception) {
    }

    @Override
    public void canProceedComment(@NonNull CommentResult result, @NonNull Function0<Unit> doProceed) {
        // Always lets the comment go ahead, with no check here.
        doProceed.invoke();
    }

    @Override
    public void onDiscardChanges(@NonNull CommentResult result) {
        // Only the comment editor is asked to show its discard prompt; nothing happens for other
        // fragments.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.wrapper);
        if (fragment instanceof ZDCommentFragment) {
            ((ZDCommentFragment) fragment).showDiscardComment();
        }
    }

    @Override
    public void onDismissCommentEditor() {
        finish();
    }

    /**
     * Comment editor saved; as with replies, the screen closes and returns no result.
     */
    @Override
    public void setResultBack(@NonNull ZDTicketConversationComment comment) {
        finish();
    }

    @Override
    public void openAttachment(@NonNull ArrayList<ZDAttachment> attachmentList) {
        // The editor's own list is kept by reference, so the upload observer appends to what the
        // editor already holds.
        attachments = attachmentList;
        // Any openable file type is accepted, and several may be chosen at once.
        picker.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }
}
