/*
 * Shows a Box file inside a callout screen, either as a fetched web preview or as a message
 * offering to open the file in Box. onCreateView picks one of two sources: a Box search result
 * held in SearchResultsHolder, from which a callout request is built and sent, or an already
 * fetched BoxCalloutViewModel taken from the preview or the holder. Both paths end in setUI, which
 * fetches an auth token and loads the preview URL into the WebView with headers built from it. The
 * open, copy, share and bookmark menu goes either on the fragment's own toolbar or on the hosting
 * CalloutActivity's action bar. Its handlers read whichever of the two view model fields is set,
 * preferring the search result.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.widgetdata.box.BoxAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.BoxCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.BoxResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class BoxCallOutFragment extends CalloutFragment {
  private WebView          webView;
  /**
   * Set only on the preview path of onCreateView.
   */
  private BoxCalloutViewModel boxCalloutViewModel;
  /**
   * Shadows the base class toolbar field; initViews binds it to the toolbar in this fragment's own
   * layout.
   */
  private ZOSToolbar        toolbar;
  private LinearLayout      pdfContainer;
  private LinearLayout      messagelayout;
  private ImageView         messageImage;
  private TextView          messageText;
  private TextView          messageInfo;
  private TextView          filterChange;
  /**
   * Set only on the search-result path; when non-null, every menu action uses it in preference to
   * boxCalloutViewModel.
   */
  private BoxResultViewModel boxResultViewModel;

  /**
   * Looked up by the result's connector id; supplies the app id for the callout request.
   */
  private BoxAccount        boxAccount;

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
  {
    // The base call inflates and binds the shared callout layout, but its returned view is dropped
    // and this fragment's own layout is returned instead.
    super.onCreateView( inflater, container, savedInstanceState );
    View rootView = inflater.inflate( R.layout.searchsdk_fragment_box_call_out, container, false );

    setHasOptionsMenu( true );
    initViews( rootView );
    // A held Box result selects the search-result path. Otherwise the preview path is taken.
    resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
    BoxCalloutViewModel viewModel;
    if ( resultViewModel instanceof BoxResultViewModel ) {
      if ( resultViewModel instanceof BoxResultViewModel ) {
        boxResultViewModel = (BoxResultViewModel) resultViewModel;
      }
      boxAccount = DBQueryUtil.getBoxAccount( boxResultViewModel.
          getConnectorId() );
      setToolbarTitle( boxResultViewModel.getTitle() );
      // A response already stored on calloutViewModel, for example by an earlier completed
      // request, is rendered directly instead of requesting the callout again.
      if ( calloutViewModel.getCalloutResponse() == null ) {
        createCalloutView();
      }
      else {
        setUI( (BoxCalloutViewModel) calloutViewModel.getCalloutResponse() );
      }
    }
    else {
      // With neither a preview response nor a held callout view model there is nothing to render,
      // so the error view is shown and the method returns early.
      if ( previewViewModel.getCalloutResponse() == null
          && SearchResultsHolder.getInstance().getCurrentCalloutViewModel() == null ) {
        showErrorView();
        return rootView;
      }
      // The preview's response takes precedence; the holder's current callout view model is only
      // the fallback.
      viewModel = (BoxCalloutViewModel) previewViewModel.getCalloutResponse();
      if ( viewModel == null ) {
        viewModel = (BoxCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
      }
      setToolbarTitle( viewModel.getTitle() );
      boxCalloutViewModel = viewModel;
      setUI( viewModel );
    }
    return rootView;
  }

  /**
   * Inside a CalloutActivity the fragment toolbar is hidden and the title goes to the activity's
   * action bar; in any other activity the fragment toolbar shows it. With no activity attached,
   * the toolbar is hidden and no title is set.
   */
  private void setToolbarTitle( String title )
  {
    if ( getActivity() != null && !( getActivity() instanceof CalloutActivity ) ) {
      toolbar.setTitle( title );
    }
    else {
      toolbar.setVisibility( View.GONE );
      if ( getActivity() != null && getActivity() instanceof CalloutActivity ) {
        ( (CalloutActivity) getActivity() ).getSupportActionBar().setTitle( title );
      }
    }
  }

  @Override
  public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState )
  {
    // Outside a CalloutActivity the menu lives on the fragment toolbar; clearing it first keeps a
    // repeated inflate from adding duplicate items.
    if ( getActivity() != null && !( getActivity() instanceof CalloutActivity ) ) {
      if(toolbar.getMenu()!=null){
        toolbar.getMenu().clear();
      }
      toolbar.inflateMenu( R.menu.searchsdk_callout_menu );
      setMenuOptions( toolbar.getMenu() );
      toolbar.setOnMenuItemClickListener( new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick( MenuItem item )
        {
          return handleToolbarClickEvents(item);
        }
      } );
    }
  }

  @Override
  public void onCreateOptionsMenu( Menu menu, MenuInflater inflate )
  {
    // Only inside a CalloutActivity does the menu go into the activity's options menu, so with an
    // attached activity the actions appear in one place, here or on the fragment toolbar.
    if ( getActivity() != null && getActivity() instanceof CalloutActivity ) {
      inflate.inflate( R.menu.searchsdk_callout_menu, menu );
      setMenuOptions( menu );
      super.onCreateOptionsMenu( menu, inflate );
    }
  }

  @Override
  public boolean onOptionsItemSelected( MenuItem item )
  {
    if ( getActivity() != null && getActivity() instanceof CalloutActivity ) {
      // The handler's result is ignored; the return value always comes from the superclass.
      handleToolbarClickEvents( item );
    }
    return super.onOptionsItemSelected( item );
  }

  /**
   * Shared by the toolbar listener and onOptionsItemSelected. Returns false for an unknown item,
   * for Open in app when neither view model is set, and for Copy when there is no context.
   */
  private boolean handleToolbarClickEvents( MenuItem item )
  {
    int itemId = item.getItemId();
    if ( itemId == R.id.open_in_app ) {
      if ( boxResultViewModel != null ) {
        ResultCallOutListener resultCallOutListener = new ResultCallOutListener(
            getContext(), boxResultViewModel, SearchResultsHolder.getInstance()
            .getCurrentMetaDataObject(), ActionContext.Callout );
        resultCallOutListener.handleRedirection( pdfContainer );
        return true;
      }
      else if ( boxCalloutViewModel != null ) {
        // On the preview path no metadata object is passed to the listener.
        ResultCallOutListener resultCallOutListener = new ResultCallOutListener(
            getContext(), boxCalloutViewModel, ActionContext.Callout );
        resultCallOutListener.handleRedirection( pdfContainer );
        return true;
      }
    }
    else if ( itemId == R.id.copy ) {
      if ( getContext() != null ) {
        ClipboardManager clipboard = (ClipboardManager) getContext()
            .getSystemService( Context.CLIPBOARD_SERVICE );
        // Stays null if neither view model is set.
        String copyText = null;
        if ( boxResultViewModel != null ) {
          copyText = String.valueOf( boxResultViewModel.getDeepLinkingURI() );
        }
        else if ( boxCalloutViewModel != null ) {
          copyText = String.valueOf( boxCalloutViewModel.getDeepLinkingURI() );
        }
        clipboard.setPrimaryClip( ClipData.newPlainText( "", copyText ) );
        ToastUtil.showCopyToast( getView() );
        return true;
      }
    }
    else if ( itemId == R.id.share ) {
      Intent i = new Intent();
      i.setAction( Intent.ACTION_SEND );
      String url = null;
      if ( boxResultViewModel != null ) {
        url = String.valueOf( boxResultViewModel.getDeepLinkingURI() );
      }
      else if ( boxCalloutViewModel != null ) {
        url = String.valueOf( boxCalloutViewModel.getDeepLinkingURI() );
      }
      i.putExtra( Intent.EXTRA_TEXT, url );
      i.setType( "text/plain" );
      startActivity( Intent.createChooser( i, null ) );
      return true;
    }
    else if ( itemId == R.id.save_as_bookmark ) {
      showSaveBookmarkDialog();
      return true;
    }

    return false;
  }

  /**
   * Serves the request sent from createCalloutView, which runs only on the search-result path, so
   * boxResultViewModel is set when these methods run.
   */
  private CalloutRequestCallback createRequestCallBack()
  {
    return new CalloutRequestCallback() {
      @Override
      public void onCallOutRequestReady()
      {

      }

      @Override
      public void onCalloutRequestCompleted( CalloutResponse response )
      {
        BoxCalloutViewModel boxCalloutViewModel = (BoxCalloutViewModel)
            DataModelToViewModelUtil.getCalloutViewModel( response.getData(),
                boxResultViewModel, boxResultViewModel.getServiceName() );
        // Storing the converted result lets a later onCreateView render it without fetching again.
        calloutViewModel.setCalloutResponse( boxCalloutViewModel );
        setUI( boxCalloutViewModel );
      }

      @Override
      public void onCalloutRequestError( CalloutError calloutError )
      {
        showErrorMessage();
      }
    };
  }

  private void setMenuOptions( Menu menu )
  {
    // The open item's title is the open-in-parent-app string with the Box app name filled in.
    menu.findItem( R.id.open_in_app ).setTitle( getString( R.string.searchsdk_quick_actions_open_in_parent_app,getString( R.string.searchsdk_box_app_name )) );

    menu.findItem( R.id.copy ).setVisible( true );
    menu.findItem( R.id.share ).setVisible( ZohoOneSearchSDK.isShareURLEnabled() );
    // Bookmarking shows only when dashboards are enabled and the saveBookmark flag is also set.
    menu.findItem( R.id.save_as_bookmark ).setVisible( ZohoOneSearchSDK.getDashboardsEnabled()&&saveBookmark );
  }

  private void initViews( View view )
  {
    webView = (WebView) view.findViewById( R.id.web_view );
    toolbar = (ZOSToolbar) view.findViewById( R.id.toolbar );
    pdfContainer = (LinearLayout) view.findViewById( R.id.pdf_container );
    messagelayout = (LinearLayout) view.findViewById( R.id.message_layout );
    messageImage = (ImageView) view.findViewById( R.id.image );
    messageText = (TextView) view.findViewById( R.id.message );
    messageInfo = (TextView) view.findViewById( R.id.message_info );
    filterChange = (TextView) view.findViewById( R.id.filter_change );
    // These two inherited fields were already bound by the base initView to the shared layout;
    // rebinding them here makes setUI and inherited helpers such as showLoadingView drive this
    // layout's progress views.
    progressBarLayout = (LinearLayout) view.findViewById( R.id.progress_bar_layout );
    loadingImage = (ImageView) view.findViewById( R.id.loading_image );
  }

  /**
   * Sends an asynchronous Box callout request when the result supports preview; otherwise shows a
   * no-preview message whose action opens the file in Box.
   */
  private void createCalloutView()
  {
    if ( boxResultViewModel.getPreview() ) {
      SearchRequest.BoxRequestBuilder builder = new SearchRequest.BoxRequestBuilder( boxResultViewModel.
          getServiceName() );
      builder.withFileId( boxResultViewModel.getFileID() );
      builder.withResExtn( boxResultViewModel.getFileExtension() );
      builder.withConnectorId( boxResultViewModel.getConnectorId() );
      // boxAccount comes from the connector lookup in onCreateView, which must run before this
      // method.
      builder.withAppId( boxAccount.getAppID() );
      builder.build();
      SearchRequest request = builder.build();
      SearchClientSDK.getCalloutAPI().fetchCalloutData( request, createRequestCallBack() );

    }
    else {
      messagelayout.setVisibility( View.VISIBLE );
      messageImage.setImageResource( R.drawable.searchsdk_preview_not_supported );
      messageText.setText( R.string.searchsdk_callout_workdrive_no_preview_available );
      messageInfo.setVisibility( View.GONE );
      filterChange.setVisibility( View.VISIBLE );
      // getString needs an attached fragment, so the label and click handler are set only when it
      // is added.
      if(getContext()!=null&&isAdded()){
        String boxString = getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app,getString(R.string.searchsdk_box_app_name));
        filterChange.setText( boxString );
        filterChange.setOnClickListener( new View.OnClickListener() {
          @Override
          public void onClick( View view )
          {
            ResultCallOutListener resultCallOutListener = new ResultCallOutListener(
                getContext(), boxResultViewModel, SearchResultsHolder.getInstance()
                .getCurrentMetaDataObject(), ActionContext.Callout );
            resultCallOutListener.handleRedirection( pdfContainer );
          }
        } );
      }

    }

  }

  /**
   * Does nothing when the fragment is detached. The preview URL is loaded only after a token
   * arrives, with headers built from that token, and the progress view stays visible until the
   * page finishes.
   */
  private void setUI( BoxCalloutViewModel boxViewModel )
  {
    String resourcURL = boxViewModel.getPreviewURL();

    if ( getContext() != null && isAdded() ) {
      ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
        @Override
        public void onTokenFetched( String token, Long expiryTime)
        {

          webView.setVisibility( View.VISIBLE );
          webView.loadUrl( resourcURL, NetworkUtil.getHeaders(token) );
          webView.getSettings().setJavaScriptEnabled( true );
          progressBarLayout.setVisibility( View.VISIBLE );

          Animation animation = AnimationUtils.loadAnimation( getContext(),
              R.anim.searchsdk_rotation );
          loadingImage.startAnimation( animation );


          webView.setWebViewClient( new WebViewClient() {

            @Override
            public void onPageFinished( WebView view, String url )
            {
              webView.setVisibility( View.VISIBLE );
              // Hides the progress view shown when loading started.
              progressBarLayout.setVisibility( View.GONE );
              super.onPageFinished( view, url );
            }

            @Override
            public void onReceivedError( WebView view, int errorCode, String
                description, String failingUrl )
            {
              // Hides the preview and lets the message layout take its place.
              webView.setVisibility( View.GONE );
              showErrorMessage();

            }

            // Redirects are followed. Any other navigation inside the page is blocked, so the
            // WebView stays on the preview.
            @Override
            public boolean shouldOverrideUrlLoading( WebView view, WebResourceRequest request )
            {
              return !request.isRedirect();
            }
          } );

        }

        @Override
        public void onTokenFetchError()
        {
          // Without a token the authenticated preview cannot be loaded.
          showErrorMessage();
        }
      });
    }
  }


  /**
   * Picks the offline text and image when NetworkUtil reports no connection at the moment of the
   * call, and the generic error otherwise; the WebView and progress view are left as they are.
   */
  public void showErrorMessage()
  {
    messagelayout.setVisibility( View.VISIBLE );
    if ( !NetworkUtil.isInternetAvailable( getContext() ) ) {
      messageText.setText( R.string.searchsdk_error_no_network_connectivity );
      messageInfo.setText( R.string.searchsdk_error_info_please_check_your_connection_again );
      messageImage.setImageResource( R.drawable.searchsdk_no_network_connectivity );
    }
    else {
      messageImage.setImageResource( R.drawable.searchsdk_something_went_wrong );
      messageText.setText( R.string.searchsdk_error_sorry_something_went_wrong );
      messageInfo.setText( R.string.searchsdk_error_info_please_try_again_or_refresh_the_page );
    }
  }


}
