/*
 * Base for callout screens: inflates a shared layout and binds its header, content, comment,
 * attachment, progress and message views to protected fields. Its helpers switch those views
 * between loading, content and error states. initView must run before showErrorView or
 * showLoadingView, since both dereference the bound fields. When the host is a CalloutActivity the
 * fragment toolbar is hidden, because that activity's own action bar is used.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

public abstract class CalloutFragment extends BaseCalloutFragment
{
  protected ZOSToolbar          toolbar;
  protected ZOSTextView         heading;
  protected ImageView           image;
  protected ZOSTextView         status;
  protected ZOSTextView         time;
  protected ZOSTextView         title1;
  protected ZOSTextView         title1Key;
  protected ZOSTextView         title2;
  protected ZOSTextView         title2Key;
  protected LinearLayout        progressBarLayout;
  protected ImageView           loadingImage;
  protected ScrollableWebView   content;
  protected LinearLayout        commentsLayout;
  protected LinearLayout        commentsContainer;
  protected LinearLayout        attachLayout;
  protected LinearLayout        attachContainer;
  protected LinearLayout        messageLayout;
  protected ImageView           messageImage;
  protected ZOSTextView         messageText;
  protected ZOSTextView         messageInfo;
  protected ZOSTextView         retry;
  protected ImageView           attachmentIcon;
  protected ScrollView          scrollView;

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
  {
    View view = inflater.inflate( R.layout.searchsdk_common_callout, container, false );
    initView( view );

    // Runs after initView because content is null until then.
    content.setBackgroundColor( getResources().getColor( R.color.
        searchsdk_callout_background_color ) );
    setHasOptionsMenu( true );
    // The superclass call comes after the layout is built; only this method's inflated view is
    // returned.
    super.onCreateView( inflater, container, savedInstanceState );
    return view;
  }
  protected void initView( View view )
  {
    toolbar = view.findViewById( R.id.toolbar );
    // A CalloutActivity supplies its own action bar, so the fragment toolbar is hidden there.
    if ( getActivity() != null && getActivity() instanceof CalloutActivity ) {
      toolbar.setVisibility( View.GONE );
    }
    content = view.findViewById( R.id.content );
    image = view.findViewById( R.id.callout_image );
    heading = view.findViewById( R.id.title );
    title1 = view.findViewById( R.id.title1 );
    title1Key = view.findViewById( R.id.title1key );
    title2Key = view.findViewById( R.id.title2key );
    title2 = view.findViewById( R.id.title2 );
    status = view.findViewById( R.id.status );
    time = view.findViewById( R.id.time );
    progressBarLayout = view.findViewById( R.id.progress_bar_layout );
    loadingImage = view.findViewById( R.id.loading_image );
    commentsLayout = view.findViewById( R.id.comments_layout );
    commentsContainer = view.findViewById( R.id.comments_container );
    attachLayout = view.findViewById( R.id.attach_layout );
    attachContainer = view.findViewById( R.id.attach_container );
    attachmentIcon = view.findViewById( R.id.attachemnt_icon );
    scrollView = view.findViewById( R.id.scroll_view );
    messageLayout = view.findViewById( R.id.message_layout );
    messageImage = view.findViewById( R.id.image );
    messageText = view.findViewById( R.id.message );
    messageInfo = view.findViewById( R.id.message_info );
    retry = view.findViewById( R.id.retry );
  }

  /**
   * Hides progress and content and shows the message layout. Texts are filled only when attached:
   * offline gets the connectivity message with retry hidden, any other case the generic message
   * with retry shown. When detached, the layout appears with whatever it held before.
   */
  public void showErrorView()
  {
    progressBarLayout.setVisibility( View.GONE );
    content.setVisibility( View.GONE );
    messageLayout.setVisibility( View.VISIBLE );
    if(getContext()!=null&&isAdded()){
      if ( !NetworkUtil.isInternetAvailable( getContext() ) ) {
        messageText.setText( R.string.searchsdk_error_no_network_connectivity );
        messageInfo.setText( R.string.searchsdk_error_info_please_check_your_connection_again );
        messageImage.setImageResource( R.drawable.searchsdk_no_network_connectivity );
        retry.setVisibility( View.GONE );
      }
      else {
        messageImage.setImageResource( R.drawable.searchsdk_something_went_wrong );
        messageText.setText( R.string.searchsdk_error_sorry_something_went_wrong );
        messageInfo.setText( R.string.searchsdk_error_info_please_try_again_or_refresh_the_page );
        retry.setVisibility( View.VISIBLE );
      }
    }

  }

  /**
   * Leaves only the progress view visible; the spin animation starts only when a context is
   * available, otherwise the progress layout shows without it.
   */
  public void showLoadingView()
  {
    content.setVisibility( View.GONE );
    messageLayout.setVisibility( View.GONE );
    progressBarLayout.setVisibility( View.VISIBLE );
    if ( getContext() != null ) {
      Animation animation = AnimationUtils.loadAnimation( getContext(),
          R.anim.searchsdk_rotation );
      loadingImage.startAnimation( animation );
    }
  }
}
