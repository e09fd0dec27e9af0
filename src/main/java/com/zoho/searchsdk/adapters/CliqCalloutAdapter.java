/*
 * Binds one chat conversation's messages into a RecyclerView and keeps a scrolling context while
 * doing so. getItemViewType maps each message's ChatCallout.MSGTYPE and sender to a numeric view
 * type, and onCreateViewHolder maps that number to a layout and one of five holder classes.
 * onBindViewHolder fills a holder and reads and writes three adapter-level flags: one for the date
 * header, one for the sender name and avatar, and one for the one-time highlight. The date and
 * profile flags carry over from one bind to the next, so what a row shows depends on the item
 * bound just before it. Load-more rows fetch up to 50 more messages through SearchClientSDK and
 * pass the response to a ViewMoreClickListener, which merges it.
 */
package com.zoho.searchsdk.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.ChatCallout;
import com.zoho.search.android.client.model.callout.CliqMessageData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.ui.BoundedLinearLayout;
import com.zoho.searchsdk.ui.MyFlexBoxLayout;
import com.zoho.searchsdk.util.ChatMessageAdapterUtil;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.view.bottomdialog.CliqActionBottomDialog;
import com.zoho.searchsdk.view.preview.PreviewComponent;
import com.zoho.searchsdk.viewmodel.callout.CliqCalloutViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;
import app.search.util.JsonConverter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

/**
 * Raw RecyclerView.Adapter, so every holder arrives as RecyclerView.ViewHolder, and
 * onBindViewHolder picks its branch with instanceof checks. Each branch must stay in step with the
 * holder class that onCreateViewHolder builds for that view type.
 */
public class CliqCalloutAdapter extends RecyclerView.Adapter {

    /**
     * View type numbers held per instance. getItemViewType returns only the two attachment values
     * from this group; the other values come from Types.
     */
    final int view_type_received = 0;
    final int view_type_sent = 1;
    final int view_type_load = 2;
    final int view_type_info = 3;
    /**
     * These must equal Types.CHAT_ATTACHMENT_RIGHT and Types.CHAT_ATTACHMENT_LEFT. getItemViewType
     * returns these fields, but onCreateViewHolder compares the result against Types. If one side
     * changes alone, attachments fall through to the message layout.
     */
    final int view_type_attachment_right = 41;
    final int view_type_attachment_left = 42;
    final int view_type_viewmore = 5;
    final int view_type_nopreview_right = 61;
    final int view_type_nopreview_left = 62;

    private Context context;
    /**
     * The adapter reads this list by position and keeps no copy of its own. The
     * ViewMoreClickListener gets this same reference, so it can insert the fetched messages into
     * it.
     */
    private List<CliqMessageData> cliqMessageDataList;
    /**
     * Position of the message to highlight once with a tinted bubble. A value of -1 turns
     * highlighting off.
     */
    private int item;

    /**
     * Set when the next bound row should show a date header. It starts true, and each holder that
     * draws a header clears it.
     */
    private boolean isdateviewshown = true;
    /**
     * Set when the next bound row should show the sender name and avatar. It is forced true after
     * a date header, so the first message under a new date always shows who sent it.
     */
    private boolean isprofileshown = true;
    /**
     * Starts true and is cleared when a highlight animation ends. After that, rebinding the item
     * at `item` no longer tints it.
     */
    private boolean hasHighlighted = true;

    private CliqCalloutViewModel cliqCalloutViewModel;
    /**
     * Receives the results of load-more requests. It must be non-null, because the request
     * callbacks call it without a check.
     */
    private ViewMoreClickListener viewMoreClickListener;

    /**
     * The context must be an AppCompatActivity, because callCliqActionDialog casts it to reach the
     * fragment manager. The view model supplies the chat's entity ID, which is used both for
     * action dialogs and for load-more requests.
     */
    public CliqCalloutAdapter(Context context, List<CliqMessageData> cliqMessageDataList, CliqCalloutViewModel cliqCalloutViewModel, int item, ViewMoreClickListener viewMoreClickListener) {
        this.context = context;
        this.cliqMessageDataList = cliqMessageDataList;
        this.cliqCalloutViewModel = cliqCalloutViewModel;
        this.item = item;
        this.viewMoreClickListener = viewMoreClickListener;
    }

    /**
     * A separate enum from ChatCallout.MSGTYPE. Every type check in this adapter compares against
     * ChatCallout.MSGTYPE, not against this enum.
     */
    public enum MSGTYPE {
        MESSAGE, ATTIMAGE, ATTVIDEO, ATTAUDIO, ATTOTHER, USERINFO, ATTCONTACT, EVENTS, LOCATION, VISIBLEONLYTOU, BOTTOMMESSAGE, DELETED, EDITINFO
    }

    public static class ViewTypes {
        public static final int CHAT = 1;
        public static final int MENTION = 2;
        public static final int STAR = 3;
        public static final int MESSAGEHISTORY = 4;
        public static final int PREVIEW = 5;
    }

    /**
     * View type numbers that getItemViewType returns and onCreateViewHolder switches on. Right
     * means sent by the current user and left means received. The second digit of 41/42 and 61/62
     * tells the direction apart.
     */
    public static class Types {
        public static final int CHAT_LEFT = 1;
        public static final int CHAT_RIGHT = 2;
        public static final int CHAT_INFO = 3;
        public static final int CHAT_ATTACHMENT_RIGHT = 41;
        public static final int CHAT_ATTACHMENT_LEFT = 42;
        public static final int CHAT_VIEWMORE = 5;
        public static final int CHAT_NOPREVIEW_RIGHT = 61;
        /**
         * The outer class can still reach this private member, because Java allows an enclosing
         * class to use its nested types' private members. getItemViewType and onCreateViewHolder
         * both read it.
         */
        private static final int CHAT_NOPREVIEW_LEFT = 62;
    }

    /**
     * Numeric codes grouped by kind: custom themes run from 30 to 40, link kinds from 21 to 26,
     * and the remaining codes are standalone values.
     */
    public static class ChatMetaViewTypes {
        public static final int CUSTOM_THEME0 = 30;
        public static final int CUSTOM_THEME1 = 31;
        public static final int CUSTOM_THEME2 = 32;
        public static final int CUSTOM_THEME3 = 33;
        public static final int CUSTOM_THEME4 = 34;
        public static final int CUSTOM_THEME5 = 35;
        public static final int CUSTOM_THEME6 = 36;
        public static final int CUSTOM_THEME7 = 37;
        public static final int CUSTOM_THEME8 = 38;
        public static final int CUSTOM_THEME9 = 39;
        public static final int CUSTOM_THEME10 = 40;
        public static final int CUSTOM_REMINDER = 50;
        public static final int CUSTOM_PRIMETIME = 60;
        public static final int DISABLED_ATTACHMENT = 62;
        public static final int STICKER = 61;
        public static final int CALENDAR_EVENTS = 63;
        public static final int CONFERENCE_CARD = 65;
        public static final int LINK_HTML = 21;
        public static final int LINK_IMAGE = 22;
        public static final int LINK_AUDIO = 23;
        public static final int LINK_VIDEO = 24;
        public static final int LINK_HTML_MEDIA = 25;
        public static final int PERMALINK = 26;
    }

    /**
     * Opens the action sheet for a message only when the host allows opening the parent app or
     * copying text; otherwise it shows a short toast. The message argument is null when an
     * attachment has no comment text.
     */
    public void callCliqActionDialog(int position, String message, View v) {
        if (ZohoOneSearchSDK.canOpenParentApp() || ZohoOneSearchSDK.isTextCopyEnabled()) {
            Bundle bundle = new Bundle();
            CliqActionBottomDialog cliqActionBottomDialog = new CliqActionBottomDialog();
            cliqActionBottomDialog.setView(v);
            // The dialog reads these three keys: the chat's entity ID, the ID of the message at
            // this position, and the text shown in the row.
            bundle.putString("chatid", cliqCalloutViewModel.getEntityID());
            bundle.putString("message_Id", cliqMessageDataList.get(position).getMsgID());
            bundle.putString("message", message);
            cliqActionBottomDialog.setArguments(bundle);
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            cliqActionBottomDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "test");
        } else
            Toast.makeText(context, R.string.searchsdk_no_actions_available, Toast.LENGTH_SHORT).show();
    }

    /**
     * A message counts as sent when its sender ID exactly matches the current user's ZUID. Every
     * left/right and "You" decision in this adapter goes through this comparison or the same
     * equals check.
     */
    public boolean getIsSent(String sender) {
        return ZohoOneSearchSDK.getCurrentUserZuid().equals(sender);
    }

    @Override
    public int getItemCount() {
        // The count includes load-more and info rows, because those live in the same list as
        // ordinary messages.
        return cliqMessageDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, and the first match wins. For example, an ATTIMAGE from the
        // current user returns 41, so onCreateViewHolder inflates the right attachment layout into
        // an AttachmentHolder.
        ChatCallout.MSGTYPE currentType = cliqMessageDataList.get(position).getType();
        String sender = cliqMessageDataList.get(position).getSender();
        // User-info and edit-info entries become centered info rows, with no sender side.
        if (currentType.equals(ChatCallout.MSGTYPE.USERINFO) || currentType.equals(ChatCallout.MSGTYPE.EDITINFO)) {
            return Types.CHAT_INFO;
        } else if (currentType.equals(ChatCallout.MSGTYPE.VIEWMORE)) {
            return Types.CHAT_VIEWMORE;
        } else if (currentType.equals(ChatCallout.MSGTYPE.ATTOTHER)
                || currentType.equals(ChatCallout.MSGTYPE.ATTAUDIO)
                || currentType.equals(ChatCallout.MSGTYPE.ATTIMAGE)
                || currentType.equals(ChatCallout.MSGTYPE.ATTVIDEO)) {
            // The sender must be non-null, because equals is called on it directly.
            if (sender.equals(ZohoOneSearchSDK.getCurrentUserZuid())) {
                return view_type_attachment_right;
            } else {
                return view_type_attachment_left;
            }
        } else if (currentType.equals(ChatCallout.MSGTYPE.EVENTS)
                || currentType.equals(ChatCallout.MSGTYPE.ATTCONTACT)
                || currentType.equals(ChatCallout.MSGTYPE.LOCATION)) {
            // Events, contacts and locations get no inline preview. They render as a card that
            // offers to open the parent app instead.
            if (sender.equals(ZohoOneSearchSDK.getCurrentUserZuid())) {
                return Types.CHAT_NOPREVIEW_RIGHT;
            } else {
                return Types.CHAT_NOPREVIEW_LEFT;
            }
        } else {
            // Every remaining type, including plain messages and deleted ones, uses the text
            // bubble layout.
            if (sender.equals(ZohoOneSearchSDK.getCurrentUserZuid())) {
                return Types.CHAT_RIGHT;
            } else {
                return Types.CHAT_LEFT;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Updates the shared header flags before any holder-specific work. Load-more rows skip
        // this step and leave both flags as they were.
        if (!(holder instanceof LoadMoreViewHolder)) {
            if (position > 0) {
                // The date is re-checked only on the last row, or when no header is pending.
                // showDateView compares this item's time with the previous item's time, so both
                // time strings must be numeric.
                if (position == cliqMessageDataList.size() - 1 || !isdateviewshown) {
                    isdateviewshown = ChatMessageAdapterUtil.showDateView(Long.valueOf(cliqMessageDataList.get(position).getTime()), Long.valueOf(cliqMessageDataList.get(position - 1).getTime()));
                }
            } else {
                // The first row always starts a date group.
                isdateviewshown = true;
            }
            if (!(holder instanceof InfoViewHolder)) {
                if (position > 0) {
                    // A name is shown when the previous entry is a user-info row or came from a
                    // different sender. For example, with senders X, X, Y, the second row hides
                    // the name and the third shows it.
                    isprofileshown = (cliqMessageDataList.get(position - 1).getType().ordinal() == ChatCallout.MSGTYPE.USERINFO.ordinal() ? true : false);
                    if (!isprofileshown) {
                        isprofileshown = !(cliqMessageDataList.get(position).getSender().equals(cliqMessageDataList.get(position - 1).getSender()));
                    }
                }
            } else {
                // Info rows never carry a sender name, so the flag is cleared before the info
                // branch can read it.
                isprofileshown = false;
            }
        }

        if (holder instanceof MessageHolder) {
            MessageHolder messageHolder = (MessageHolder) holder;


            // The highlight runs only for the target position, and only until the first highlight
            // animation has ended.
            if (item != -1) {
                // Briefly tint the bubble of the highlighted message once
                if (item == position && hasHighlighted) {

                    final View view = messageHolder.bubbleParent;

                    // The alpha animation to 1 serves as a one-second timer, and the listener does
                    // the visible work. The tint is applied when the animation starts and removed
                    // when it ends.
                    final ViewPropertyAnimator animation = view.animate();

                    final ArrayList<MessageHolder> mRemoveAnimations = new ArrayList<>();

                    mRemoveAnimations.add(messageHolder);

                    animation.setDuration(1000).alpha(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // An alpha component of 40 out of 255 gives the app colour at about
                            // 16% opacity. The attachment and no-preview rows use 80, which is
                            // about 31%.
                            messageHolder.bubbleParent.setBackgroundColor(ColorUtils.setAlphaComponent(context.getResources().getColor(ColorUtil.getAppColor()), 40));
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            view.setAlpha(1);
                            // This restores the callout background rather than the layout's
                            // original background, so the bubble parent keeps that colour
                            // afterwards.
                            messageHolder.bubbleParent.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_callout_background_color));
                            // Detaching the listener stops a later animation on this recycled view
                            // from running these callbacks again.
                            animation.setListener(null);
                            mRemoveAnimations.remove(messageHolder);
                            hasHighlighted = false;
                        }
                    }).start();

                }
            }

            // Drawing a header uses up the pending date and forces the sender name onto this row.
            // That overrides the profile decision made above.
            if (isdateviewshown) {
                messageHolder.dateLayout.setVisibility(View.VISIBLE);
                messageHolder.datetextView.setText(ChatMessageAdapterUtil.getDate(Long.parseLong(cliqMessageDataList.get(position).getTime())));
                isdateviewshown = false;
                isprofileshown = true;
            } else {
                messageHolder.dateLayout.setVisibility(View.GONE);
            }
            SpannableStringBuilder messageTxt;
            // The edited label is hidden by default, because a recycled holder may still show it
            // from an earlier message.
            messageHolder.editedTextview.setVisibility(View.GONE);
            messageTxt = new SpannableStringBuilder();
            // The time string must parse as a long, or parseLong throws NumberFormatException.
            messageHolder.messageTime.setText(DateUtils.getFormattedTime(Long.parseLong(cliqMessageDataList.get(position).getTime())));
            // getMsgType may be null, so it is checked before equals. Deleted messages show a
            // fixed localized string instead of their content.
            if (cliqMessageDataList.get(position).getMsgType() != null && cliqMessageDataList.get(position).getMsgType().equals(ChatCallout.MSGTYPE.DELETED)) {
                messageTxt.append(context.getString(R.string.searchsdk_cliq_callout_chat_message_deleted));
                if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                    // The colour span covers the whole placeholder, from 0 to its length. The
                    // colour depends on whether the current user sent the deleted message.
                    messageTxt.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.searchsdk_cliq_sent_deleted_message_color)), 0, messageTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    messageTxt.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.searchsdk_cliq_received_deleted_message_color)), 0, messageTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Builds the styled text from the raw message and its meta data. Only non-deleted
                // messages get the long-press action handlers.
                messageTxt = ChatMessageAdapterUtil.getMessageText(context, cliqMessageDataList.get(position).getMessage(), cliqMessageDataList.get(position).getMeta());
                if (cliqMessageDataList.get(position).getMsgType() != null && cliqMessageDataList.get(position).getMsgType().equals(ChatCallout.MSGTYPE.EDITINFO)) {
                    messageHolder.editedTextview.setVisibility(View.VISIBLE);
                }
                // Both the text and the surrounding bubble open the same action sheet. They pass
                // the text currently displayed, not the raw message.
                messageHolder.message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        callCliqActionDialog(position, messageHolder.message.getText().toString(), v);
                        return true;
                    }
                });
                messageHolder.bubbleParent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        callCliqActionDialog(position, messageHolder.message.getText().toString(), v);
                        return true;
                    }
                });
            }

            // Linkify runs after setText, so it turns web URLs into clickable spans.
            // LinkMovementMethod is what makes those spans respond to taps.
            messageHolder.message.setText(messageTxt);
            Linkify.addLinks(messageHolder.message, Linkify.WEB_URLS);
            messageHolder.message.setMovementMethod(LinkMovementMethod.getInstance());
            // A positive thread count shows the reply strip, for example "3 " plus the plural form
            // chosen for quantity 3. setMinWidth takes pixels, so the text is at least 140 px
            // wide.
            if (cliqMessageDataList.get(position).getThreadCount() > 0) {
                messageHolder.threadLayout.setVisibility(View.VISIBLE);
                messageHolder.message.setMinWidth(140);
                messageHolder.threadMessage.setText(cliqMessageDataList.get(position).getThreadCount() + " " + context.getResources().getQuantityString(R.plurals.searchsdk_cliq_thread_reply, cliqMessageDataList.get(position).getThreadCount()));
                messageHolder.threadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the reply strip opens the thread by its thread ID, and does so
                        // only when the host allows opening the parent app.
                        if (ZohoOneSearchSDK.canOpenParentApp()) {
                            DeepLinkingUtil.openChatAppForChatID(context, v, cliqMessageDataList.get(position).getThreadID());
                        }
                    }
                });
            } else {
                messageHolder.threadLayout.setVisibility(View.GONE);
            }

            // Sent messages never show an avatar. Received messages show the avatar and the sender
            // name only when the profile flag is set.
            if (isprofileshown) {
                messageHolder.name.setVisibility(View.VISIBLE);
                if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                    messageHolder.image.setVisibility(View.GONE);
                    // A custom sender name is used only when the message is marked as a custom
                    // sender and has a non-empty custom image URL. Otherwise the current user sees
                    // "You".
                    if (!cliqMessageDataList.get(position).isCustomSender() || cliqMessageDataList.get(position).getCustomImageURL() == null || cliqMessageDataList.get(position).getCustomImageURL().isEmpty())
                        messageHolder.name.setText(context.getResources().getString(R.string.searchsdk_cliq_info_sender_you));
                    else
                        messageHolder.name.setText(cliqMessageDataList.get(position).getCustomSenderName());
                } else {
                    messageHolder.image.setVisibility(View.VISIBLE);
                    if (!cliqMessageDataList.get(position).isCustomSender() || cliqMessageDataList.get(position).getCustomImageURL() == null || cliqMessageDataList.get(position).getCustomImageURL().isEmpty()) {
                        messageHolder.name.setText(cliqMessageDataList.get(position).getSenderName());
                        // Default avatars are loaded from a contacts image URL built from the
                        // sender ID. Custom senders use their own image URL instead.
                        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(cliqMessageDataList.get(position).getSender()), messageHolder.image, context);
                    } else {
                        messageHolder.name.setText(cliqMessageDataList.get(position).getCustomSenderName());
                        GlideImageLoader.loadCircularImage(cliqMessageDataList.get(position).getCustomImageURL(), messageHolder.image, context);
                    }

                }
                // Cleared here so that it is recomputed for the next row, not carried over from
                // this one.
                isprofileshown = false;
            } else {
                if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                    messageHolder.image.setVisibility(View.GONE);
                } else {
                    // INVISIBLE keeps the avatar's space for received rows, so consecutive bubbles
                    // from one sender stay aligned under the first. GONE on sent rows removes the
                    // space entirely.
                    messageHolder.image.setVisibility(View.INVISIBLE);
                }
                messageHolder.name.setVisibility(View.GONE);
            }
            // Tapping the text opens the dashboard with the displayed text. The listener is set
            // for every message row, including deleted ones.
            messageHolder.message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZohoOneSearchSDK.openOTFDashboardActivity(context, messageHolder.message.getText().toString());
                }
            });
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            // Info rows can start a date group too, and they set the profile flag so the next
            // message shows its sender.
            if (isdateviewshown) {
                infoViewHolder.dateLayout.setVisibility(View.VISIBLE);
                infoViewHolder.datetextView.setText(ChatMessageAdapterUtil.getDate(Long.parseLong(cliqMessageDataList.get(position).getTime())));
                isdateviewshown = false;
                isprofileshown = true;
            } else {
                infoViewHolder.dateLayout.setVisibility(View.GONE);
            }
            infoViewHolder.infoMessage.setVisibility(View.VISIBLE);
            // The message must be JSON text that JsonConverter.parseJson turns into a Hashtable,
            // or this cast fails. The sender ID and name are passed along with it to build the
            // info sentence.
            SpannableStringBuilder infoText = ChatMessageAdapterUtil.getInfoMessage(context, (Hashtable) JsonConverter.parseJson(String.valueOf(cliqMessageDataList.get(position).getMessage())), cliqMessageDataList.get(position).getSender(), cliqMessageDataList.get(position).getSenderName());

            infoViewHolder.infoMessage.setText(infoText);

        } else if (holder instanceof AttachmentHolder) {
            AttachmentHolder attachmentHolder = (AttachmentHolder) holder;
            // The file icon depends only on the direction of the message.
            if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                attachmentHolder.fileIcon.setImageResource(R.drawable.searchsdk_cliq_sent_file);
            } else {
                attachmentHolder.fileIcon.setImageResource(R.drawable.searchsdk_cliq_received_file);
            }
            // The preview opens with the attachment's preview URL and its lowercased extension.
            // The extension must be non-null, because toLowerCase is called on it.
            attachmentHolder.attachmentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewComponent previewComponent = new PreviewComponent(context, cliqMessageDataList.get(position).getPreviewUrl(), cliqMessageDataList.get(position).getAttachmentExtension().toLowerCase(), cliqMessageDataList.get(position).getAttachmentName(), cliqMessageDataList.get(position).getMsgID(), false, false, true);
                    previewComponent.showPreview();
                }
            });
            // This works like the message-row highlight, but with a stronger tint of 80 out of
            // 255.
            if (item != -1) {
                if (item == position && hasHighlighted) {

                    final View view = attachmentHolder.bubbleParent;

                    final ViewPropertyAnimator animation = view.animate();

                    final ArrayList<AttachmentHolder> mRemoveAnimations = new ArrayList<>();

                    mRemoveAnimations.add(attachmentHolder);

                    animation.setDuration(1000).alpha(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            attachmentHolder.bubbleParent.setBackgroundColor(ColorUtils.setAlphaComponent(context.getResources().getColor(ColorUtil.getAppColor()), 80));
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            view.setAlpha(1);
                            attachmentHolder.bubbleParent.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_callout_background_color));
                            animation.setListener(null);
                            mRemoveAnimations.remove(attachmentHolder);
                            hasHighlighted = false;
                        }
                    }).start();

                }
            }

            // The date and profile handling match the message branch, so attachment rows join the
            // same date and sender groups.
            if (isdateviewshown) {
                attachmentHolder.dateLayout.setVisibility(View.VISIBLE);
                attachmentHolder.datetextView.setText(ChatMessageAdapterUtil.getDate(Long.parseLong(cliqMessageDataList.get(position).getTime())));
                isdateviewshown = false;
                isprofileshown = true;
            } else {
                attachmentHolder.dateLayout.setVisibility(View.GONE);
            }
            if (isprofileshown) {
                attachmentHolder.name.setVisibility(View.VISIBLE);
                if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                    attachmentHolder.image.setVisibility(View.GONE);
                    if (!cliqMessageDataList.get(position).isCustomSender() || cliqMessageDataList.get(position).getCustomImageURL() == null || cliqMessageDataList.get(position).getCustomImageURL().isEmpty())
                        attachmentHolder.name.setText(context.getResources().getString(R.string.searchsdk_cliq_info_sender_you));
                    else
                        attachmentHolder.name.setText(cliqMessageDataList.get(position).getCustomSenderName());
                } else {
                    attachmentHolder.image.setVisibility(View.VISIBLE);
                    if (!cliqMessageDataList.get(position).isCustomSender() || cliqMessageDataList.get(position).getCustomImageURL() == null || cliqMessageDataList.get(position).getCustomImageURL().isEmpty()) {
                        attachmentHolder.name.setText(cliqMessageDataList.get(position).getSenderName());
                        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(cliqMessageDataList.get(position).getSender()), attachmentHolder.image, context);
                    } else {
                        attachmentHolder.name.setText(cliqMessageDataList.get(position).getCustomSenderName());
                        GlideImageLoader.loadCircularImage(cliqMessageDataList.get(position).getCustomImageURL(), attachmentHolder.image, context);
                    }
                }
                isprofileshown = false;
            } else {
                if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                    attachmentHolder.image.setVisibility(View.GONE);
                } else {
                    attachmentHolder.image.setVisibility(View.INVISIBLE);
                }
                attachmentHolder.name.setVisibility(View.GONE);
            }
            // The attachment block is made visible every time, in case an earlier bind left it
            // hidden.
            attachmentHolder.attachmentLayout.setVisibility(View.VISIBLE);
            // The reply strip works as in the message branch, but without the 140 px minimum
            // width.
            if (cliqMessageDataList.get(position).getThreadCount() > 0) {
                attachmentHolder.threadLayout.setVisibility(View.VISIBLE);
                attachmentHolder.threadMessage.setText(cliqMessageDataList.get(position).getThreadCount() + " " + context.getResources().getQuantityString(R.plurals.searchsdk_cliq_thread_reply, cliqMessageDataList.get(position).getThreadCount()));
                attachmentHolder.threadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ZohoOneSearchSDK.canOpenParentApp()) {
                            DeepLinkingUtil.openChatAppForChatID(context, v, cliqMessageDataList.get(position).getThreadID());
                        }
                    }
                });
            } else {
                attachmentHolder.threadLayout.setVisibility(View.GONE);
            }
            // The comment layout, long-press handlers, file name and size are set only when the
            // message is a JSONObject. With any other message type, these views keep whatever a
            // previous bind put there.
            if (cliqMessageDataList.get(position).getMessage() instanceof JSONObject) {
                ChatMessageAdapterUtil.getMetaMsgType(String.valueOf(cliqMessageDataList.get(position).getMeta()), getItemViewType(position), false, false);
                // An attachment with a comment shows its text under the file and moves the time
                // into the comment row. Without a comment, the time sits on the file card itself.
                if (((JSONObject) cliqMessageDataList.get(position).getMessage()).has("comment")) {
                    SpannableStringBuilder messageTxt = ChatMessageAdapterUtil.getMessageText(context, cliqMessageDataList.get(position).getMessage(), cliqMessageDataList.get(position).getMeta());
                    attachmentHolder.attachmentTime.setVisibility(View.GONE);
                    attachmentHolder.messageTime.setText(DateUtils.getFormattedTime(Long.parseLong(cliqMessageDataList.get(position).getTime())));
                    attachmentHolder.commentLayout.setVisibility(View.VISIBLE);
                    attachmentHolder.message.setText(messageTxt);
                    if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                        // With a comment, the strip takes the normal bubble colour; without one,
                        // it takes the file bubble colour.
                        attachmentHolder.threadLayout.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_cliq_sent_bubble_color));
                    } else {
                        attachmentHolder.threadLayout.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_cliq_received_bubble_color));
                    }
                    attachmentHolder.message.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(attachmentHolder.message, Linkify.WEB_URLS);

                } else {
                    attachmentHolder.commentLayout.setVisibility(View.GONE);
                    attachmentHolder.attachmentTime.setVisibility(View.VISIBLE);
                    attachmentHolder.attachmentTime.setText(DateUtils.getFormattedTime(Long.parseLong(cliqMessageDataList.get(position).getTime())));
                    if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                        attachmentHolder.threadLayout.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_cliq_sent_file_bubble_color));
                    } else {
                        attachmentHolder.threadLayout.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_cliq_received_file_bubble_color));
                    }
                }
                // All three long-press targets check for "comment" again at press time. They pass
                // the displayed text when a comment exists and null otherwise.
                attachmentHolder.commentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (((JSONObject) cliqMessageDataList.get(position).getMessage()).has("comment")) {
                            callCliqActionDialog(position, attachmentHolder.message.getText().toString(), v);
                        } else {
                            callCliqActionDialog(position, null, v);
                        }
                        return true;
                    }
                });
                attachmentHolder.message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (((JSONObject) cliqMessageDataList.get(position).getMessage()).has("comment")) {
                            callCliqActionDialog(position, attachmentHolder.message.getText().toString(), v);
                        } else {
                            callCliqActionDialog(position, null, v);
                        }
                        return true;
                    }
                });
                attachmentHolder.attachmentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (((JSONObject) cliqMessageDataList.get(position).getMessage()).has("comment")) {
                            callCliqActionDialog(position, attachmentHolder.message.getText().toString(), v);
                        } else {
                            callCliqActionDialog(position, null, v);
                        }
                        return true;
                    }
                });
                attachmentHolder.fileName.setText(cliqMessageDataList.get(position).getAttachmentName());
                // The size and extension are joined with two spaces and a bar. For example, "2 MB"
                // and "pdf" give "2 MB  | pdf".
                attachmentHolder.attachmentSize.setText(cliqMessageDataList.get(position).getAttachmentSize() + "  | " + cliqMessageDataList.get(position).getAttachmentExtension());
            }
            // The edited label is set in both directions here, so a recycled attachment row never
            // keeps a stale label.
            if (cliqMessageDataList.get(position).getMsgType() != null && cliqMessageDataList.get(position).getMsgType().equals(ChatCallout.MSGTYPE.EDITINFO)) {
                attachmentHolder.editedTextview.setVisibility(View.VISIBLE);
            } else {
                attachmentHolder.editedTextview.setVisibility(View.GONE);
            }

            // Passes the layout's current width, which is 0 until the view has been laid out once,
            // together with the comment layout.
            attachmentHolder.boundedLinearLayout.setMaxWidth(attachmentHolder.boundedLinearLayout.getWidth(), false, attachmentHolder.commentLayout);
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // Rebinding resets the row to its button state: the button shows and the spinner
            // hides.
            loadMoreViewHolder.loadMore.setVisibility(View.VISIBLE);
            loadMoreViewHolder.progressbarLayout.setVisibility(View.GONE);
            loadMoreViewHolder.loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the button for a rotating spinner while the request runs. Only a
                    // rebind restores the button.
                    loadMoreViewHolder.loadMore.setVisibility(View.GONE);
                    loadMoreViewHolder.progressbarLayout.setVisibility(View.VISIBLE);
                    Animation myRotation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation);
                    loadMoreViewHolder.loadingImage.startAnimation(myRotation);

                    // At the top, fetch older messages before the next item; otherwise newer ones after the previous item
                    if (position == 0) {

                        // The request asks for up to 50 messages up to the next item's time, using
                        // the chat's entity ID as the base path. At position 0 the list must hold
                        // a second item, or get(position + 1) throws.
                        SearchRequest searchRequest = new SearchRequest.CliqRequestBuilder()
                                .withCliqBasePath(cliqCalloutViewModel.getEntityID())
                                .withThreadId("&totime=")
                                .withThreadSuffix(String.valueOf(cliqMessageDataList.get(position + 1).getTime()))
                                .withLineLimit("50")
                                .build();

                        // The ready and error callbacks do nothing, so only a completed response
                        // reaches the listener.
                        SearchClientSDK.getCalloutAPI().fetchCliqCalloutData(searchRequest, new CalloutRequestCallback() {
                            @Override
                            public void onCallOutRequestReady() {
                            }

                            @Override
                            public void onCalloutRequestError(CalloutError calloutError) {
                            }

                            @Override
                            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                                // Passes the row's bound position, the shared list and the raw
                                // response. The listener decides where to insert the messages.
                                viewMoreClickListener.onClick(position, cliqMessageDataList, calloutResponse);
                            }
                        });

                    } else {
                        // Uses the time of the previous item as the starting point, again with a
                        // limit of 50.
                        SearchRequest searchRequest = new SearchRequest.CliqRequestBuilder()
                                .withCliqBasePath(cliqCalloutViewModel.getEntityID())
                                .withThreadId("&fromtime=")
                                .withThreadSuffix(String.valueOf(cliqMessageDataList.get(position - 1).getTime()))
                                .withLineLimit("50")
                                .build();

                        SearchClientSDK.getCalloutAPI().fetchCliqCalloutData(searchRequest, new CalloutRequestCallback() {
                            @Override
                            public void onCallOutRequestReady() {

                            }

                            @Override
                            public void onCalloutRequestError(CalloutError calloutError) {

                            }

                            @Override
                            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                                // Like the top case, this passes the load-more row's own position,
                                // so the listener knows where the fetched messages belong.
                                viewMoreClickListener.onClick(position, cliqMessageDataList, calloutResponse);
                            }
                        });

                    }

                }
            });
        } else if (holder instanceof NoPreviewViewHolder) {
            NoPreviewViewHolder noPreviewViewHolder = (NoPreviewViewHolder) holder;

            // This row's highlight matches the attachment row's, tinting with 80 out of 255 for
            // one second.
            if (item != -1) {
                if (item == position && hasHighlighted) {

                    final View view = noPreviewViewHolder.bubbleParent;

                    final ViewPropertyAnimator animation = view.animate();

                    final ArrayList<NoPreviewViewHolder> mRemoveAnimations = new ArrayList<>();

                    mRemoveAnimations.add(noPreviewViewHolder);

                    animation.setDuration(1000).alpha(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            noPreviewViewHolder.bubbleParent.setBackgroundColor(ColorUtils.setAlphaComponent(context.getResources().getColor(ColorUtil.getAppColor()), 80));
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            view.setAlpha(1);
                            noPreviewViewHolder.bubbleParent.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_callout_background_color));
                            animation.setListener(null);
                            mRemoveAnimations.remove(noPreviewViewHolder);
                            hasHighlighted = false;
                        }
                    }).start();

                }
            }


            // The date and profile flags work as in the other message branches.
            if (isdateviewshown) {
                noPreviewViewHolder.dateLayout.setVisibility(View.VISIBLE);
                noPreviewViewHolder.datetextView.setText(ChatMessageAdapterUtil.getDate(Long.parseLong(cliqMessageDataList.get(position).getTime())));
                isdateviewshown = false;
                isprofileshown = true;
            } else {
                noPreviewViewHolder.dateLayout.setVisibility(View.GONE);
            }
            // The time is always shown on these cards, because they have no separate attachment
            // time.
            noPreviewViewHolder.messageTime.setText(DateUtils.getFormattedTime(Long.parseLong(cliqMessageDataList.get(position).getTime())));

            // The name and avatar rules match the text bubble: "You" or the custom name for sent
            // rows, and the sender name with avatar for received rows.
            if (isprofileshown) {
                noPreviewViewHolder.name.setVisibility(View.VISIBLE);
                if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                    noPreviewViewHolder.image.setVisibility(View.GONE);
                    if (!cliqMessageDataList.get(position).isCustomSender() || cliqMessageDataList.get(position).getCustomImageURL() == null || cliqMessageDataList.get(position).getCustomImageURL().isEmpty())
                        noPreviewViewHolder.name.setText(context.getResources().getString(R.string.searchsdk_cliq_info_sender_you));
                    else
                        noPreviewViewHolder.name.setText(cliqMessageDataList.get(position).getCustomSenderName());
                } else {
                    noPreviewViewHolder.image.setVisibility(View.VISIBLE);
                    if (!cliqMessageDataList.get(position).isCustomSender() || cliqMessageDataList.get(position).getCustomImageURL() == null || cliqMessageDataList.get(position).getCustomImageURL().isEmpty()) {
                        noPreviewViewHolder.name.setText(cliqMessageDataList.get(position).getSenderName());
                        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(cliqMessageDataList.get(position).getSender()), noPreviewViewHolder.image, context);
                    } else {
                        noPreviewViewHolder.name.setText(cliqMessageDataList.get(position).getCustomSenderName());
                        GlideImageLoader.loadCircularImage(cliqMessageDataList.get(position).getCustomImageURL(), noPreviewViewHolder.image, context);
                    }
                }
                isprofileshown = false;
            } else {
                if (getIsSent(cliqMessageDataList.get(position).getSender())) {
                    noPreviewViewHolder.image.setVisibility(View.GONE);
                } else {
                    noPreviewViewHolder.image.setVisibility(View.INVISIBLE);
                }
                noPreviewViewHolder.name.setVisibility(View.GONE);
            }
            // The "tap to open" text appears only when the host allows opening the parent app.
            // Tapping it deep-links by message ID rather than by thread ID.
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                noPreviewViewHolder.tapToOpen.setVisibility(View.VISIBLE);
                noPreviewViewHolder.tapToOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeepLinkingUtil.openChatAppForChatID(context, v, cliqMessageDataList.get(position).getMsgID());
                    }
                });
            } else {
                // INVISIBLE rather than GONE, so the card keeps the same height in both cases.
                noPreviewViewHolder.tapToOpen.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Each branch matches a value that getItemViewType can return. CHAT_INFO and CHAT_VIEWMORE
        // come first because their numbers do not depend on direction.
        if (viewType == Types.CHAT_INFO) {
            view = LayoutInflater.from(context).inflate(R.layout.searchsdk_info_message, parent, false);
            return new InfoViewHolder(view);
        } else if (viewType == Types.CHAT_VIEWMORE) {
            view = LayoutInflater.from(context).inflate(R.layout.searchsdk_cliq_viewmore, parent, false);
            return new LoadMoreViewHolder(view);
        } else if (viewType == Types.CHAT_ATTACHMENT_RIGHT) {
            view = LayoutInflater.from(context).inflate(R.layout.searchsdk_cliq_attachment_right, parent, false);
            return new AttachmentHolder(view);
        } else if (viewType == Types.CHAT_ATTACHMENT_LEFT) {
            view = LayoutInflater.from(context).inflate(R.layout.searchsdk_cliq_attachment_left, parent, false);
            return new AttachmentHolder(view);
        } else if (viewType == Types.CHAT_NOPREVIEW_RIGHT) {
            view = LayoutInflater.from(context).inflate(R.layout.searchsdk_cliq_nopreview_right, parent, false);
            return new NoPreviewViewHolder(view);
        } else if (viewType == Types.CHAT_NOPREVIEW_LEFT) {
            view = LayoutInflater.from(context).inflate(R.layout.searchsdk_cliq_nopreview_left, parent, false);
            return new NoPreviewViewHolder(view);
        } else {
            // Only CHAT_LEFT picks the received layout. Any other unmatched number, including
            // CHAT_RIGHT, falls through to the sent layout.
            if (viewType == Types.CHAT_LEFT) {
                view = LayoutInflater.from(context).inflate(R.layout.searchsdk_received_message_adapter, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.searchsdk_sent_message_adapter, parent, false);
            }
            return new MessageHolder(view);
        }
    }

    /**
     * Implemented by the owner of the list. It gets the position of the load-more row, the
     * adapter's own list and the fetched response, so it can merge messages and refresh the
     * adapter.
     */
    public interface ViewMoreClickListener {
        void onClick(int position, List<CliqMessageData> cliqMessageDataList, CalloutResponse calloutResponse);
    }

    /**
     * Caches the views of both text bubble layouts. The sent and received layouts must share these
     * IDs, because one holder class serves both.
     */
    protected class MessageHolder extends RecyclerView.ViewHolder {
        View view;
        TextView message;
        TextView name;
        ImageView image;
        TextView editedTextview;
        TextView messageTime;
        RelativeLayout threadLayout;
        TextView threadMessage;
        RelativeLayout dateLayout;
        TextView datetextView;
        CardView messageBubble;
        RelativeLayout bubbleParent;

        /**
         * Looks up every child once at creation, so binding never searches the view tree.
         */
        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            message = (TextView) itemView.findViewById(R.id.message);
            name = (TextView) itemView.findViewById(R.id.contact_name);
            image = (ImageView) itemView.findViewById(R.id.image);
            editedTextview = (TextView) itemView.findViewById(R.id.edited);
            messageTime = (TextView) itemView.findViewById(R.id.message_time);
            threadLayout = (RelativeLayout) itemView.findViewById(R.id.thread_layout);
            threadMessage = (TextView) itemView.findViewById(R.id.thread_message);
            dateLayout = (RelativeLayout) itemView.findViewById(R.id.date_layout);
            datetextView = (TextView) itemView.findViewById(R.id.date);
            messageBubble = itemView.findViewById(R.id.message_bubble);
            bubbleParent = itemView.findViewById(R.id.bubble_parent);
        }
    }

    /**
     * Holds only the info sentence and its date header, with no name, avatar or time.
     */
    protected class InfoViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView infoMessage;
        RelativeLayout dateLayout;
        TextView datetextView;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            infoMessage = (TextView) itemView.findViewById(R.id.info_msg);
            dateLayout = (RelativeLayout) itemView.findViewById(R.id.date_layout);
            datetextView = (TextView) itemView.findViewById(R.id.date);
        }
    }

    /**
     * Serves both attachment layouts. Both must provide every ID below, including the comment
     * layout and the bounded container.
     */
    protected class AttachmentHolder extends RecyclerView.ViewHolder {

        View view;
        TextView message;
        TextView name;
        ImageView image;
        RelativeLayout attachmentLayout;
        LinearLayout threadLayout;
        TextView threadMessage;
        ImageView fileIcon;
        TextView fileName;
        TextView attachmentSize;
        TextView editedTextview;
        TextView messageTime;
        RelativeLayout dateLayout;
        TextView datetextView;
        MyFlexBoxLayout commentLayout;
        CardView messageBubble;
        TextView attachmentTime;
        BoundedLinearLayout boundedLinearLayout;
        RelativeLayout bubbleParent;

        /**
         * The bounded container and the comment layout are read together in onBindViewHolder to
         * size the bubble.
         */
        public AttachmentHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            message = (TextView) itemView.findViewById(R.id.message);
            name = (TextView) itemView.findViewById(R.id.contact_name);
            image = (ImageView) itemView.findViewById(R.id.image);
            attachmentLayout = (RelativeLayout) itemView.findViewById(R.id.attachment_layout);
            threadLayout = (LinearLayout) itemView.findViewById(R.id.thread_layout);
            threadMessage = (TextView) itemView.findViewById(R.id.thread_message);
            fileIcon = (ImageView) itemView.findViewById(R.id.file_image_icon);
            fileName = (TextView) itemView.findViewById(R.id.file_name);
            attachmentSize = (TextView) itemView.findViewById(R.id.attachment_size);
            editedTextview = (TextView) itemView.findViewById(R.id.edited);
            messageTime = (TextView) itemView.findViewById(R.id.message_time);
            dateLayout = (RelativeLayout) itemView.findViewById(R.id.date_layout);
            datetextView = (TextView) itemView.findViewById(R.id.date);
            commentLayout = (MyFlexBoxLayout) itemView.findViewById(R.id.comment_layout);
            messageBubble = (CardView) itemView.findViewById(R.id.message_bubble);
            attachmentTime = (TextView) itemView.findViewById(R.id.attachment_time);
            boundedLinearLayout = itemView.findViewById(R.id.bounded_linear);
            bubbleParent = itemView.findViewById(R.id.bubble_parent);
        }
    }

    /**
     * Holds the load-more button, the spinner container and the image that the rotation animation
     * runs on.
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        Button loadMore;
        LinearLayout progressbarLayout;
        ImageView loadingImage;

        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            loadMore = (Button) itemView.findViewById(R.id.loadMore);
            progressbarLayout = (LinearLayout) itemView.findViewById(R.id.progress_bar_layout);
            loadingImage = (ImageView) itemView.findViewById(R.id.loading_image);
        }
    }

    /**
     * Serves both no-preview layouts, one for each direction.
     */
    protected class NoPreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        RelativeLayout dateLayout;
        TextView datetextView;
        TextView tapToOpen;
        CardView messageBubble;
        TextView messageTime;
        LinearLayout bubbleParent;

        public NoPreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.contact_name);
            dateLayout = (RelativeLayout) itemView.findViewById(R.id.date_layout);
            datetextView = (TextView) itemView.findViewById(R.id.date);
            tapToOpen = itemView.findViewById(R.id.tap_to_open);
            // The tap text is filled once at creation, with the app name formatted into the
            // template. Binding only toggles its visibility and click action.
            tapToOpen.setText(context.getString(R.string.searchsdk_cliq_callout_nopreview_tap_to_preview, context.getString(R.string.searchsdk_zoho_cliq_app_name)));
            messageBubble = (CardView) itemView.findViewById(R.id.message_bubble);
            messageTime = (TextView) itemView.findViewById(R.id.message_time);
            bubbleParent = itemView.findViewById(R.id.bubble_parent);
        }
    }
}
