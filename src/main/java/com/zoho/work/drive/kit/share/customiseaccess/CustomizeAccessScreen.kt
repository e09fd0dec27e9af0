/*
 * Shows a screen for setting custom share permissions on a file or folder. The public composable
 * reads a paged list of ShareMeta entries and a loading flag from ShareCustomiseAccessViewModel,
 * and passes the view model's methods down as callbacks. It also turns the view model's one-shot
 * UI events into toasts or back navigation. The private overload draws a top bar with back and
 * customise actions and lists the entries through CustomiseAccessList. Over that list it shows
 * either an empty state or a loading animation, depending on the paging refresh state and the
 * loading flag.
 */
package com.zoho.work.drive.kit.share.customiseaccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.UIEvent
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.ui.designsystem.component.EmptyScreen
import com.zoho.work.drive.kit.ui.designsystem.component.LoadingAnimation
import com.zoho.work.drive.kit.ui.designsystem.theme.sdkToolbarColors
import com.zoho.workdrive.webservice.constants.Roles

@Composable
internal fun CustomizeAccessScreen(viewModel: ShareCustomiseAccessViewModel, backPressed:()->Unit) {
    val context = LocalContext.current
    // Collecting the paging stream here ties it to this composition, so the list and its load
    // states recompose as pages arrive.
    val shareMetaList = viewModel.permissionsStream.collectAsLazyPagingItems()
    // The loading flag reads false until the view model's flow emits, so nothing is treated as
    // loading on the first frame.
    val loading by viewModel.getLoading().collectAsState(false)
    // Keyed on Unit, this collector starts once when the screen enters composition, survives
    // recompositions, and is cancelled when the screen leaves. Any event other than a toast or
    // navigate-up is ignored.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event->
            when(event) {
                is UIEvent.ShowToast -> Toasty.show(event.message.resolve(context))
                is UIEvent.NavigateUp -> backPressed()
                else -> { }
            }
        }
    }
    // Arguments after the named backPressed are passed by position, so they must stay in the
    // overload's parameter order. The final lambda hides createCustomization's result callback
    // from the private screen.
    CustomizeAccessScreen(loading,shareMetaList,backPressed=backPressed,viewModel.fileIsFolder,viewModel.fileResourceType,viewModel.userEditionType,viewModel::cachePermissions,viewModel::updateRoleForSelected,viewModel::search,{viewModel.createCustomization {
        // The screen closes only when createCustomization reports true. On false the user stays
        // here with their selections intact.
        if(it)
            backPressed()
    }})
}

/**
 * This overload holds no state of its own: everything it shows or triggers comes in through its
 * parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CustomizeAccessScreen(loading:Boolean,shareMetaList:LazyPagingItems<ShareMeta>,backPressed: () -> Unit,
                          fileIsFolder:Boolean,fileResourceType:Int,userEditionType:Int,cachePermissions:(list: List<ShareMeta>) -> Unit
                          ,updateRoleForSelected:(Roles?)->Unit,search : (query: String) -> Unit,createCustomization:()->Unit) {
    val colors = sdkToolbarColors()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.wd_set_custom_permissions),
                        color = colors.titleTextColor,
                    )
                },
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.wd_ic_arrow_back),
                        contentDescription = "Close Screen",
                        modifier = Modifier
                            .clickable {
                                backPressed()
                            }
                            .padding(12.dp),
                        tint = colors.navigationIconTint
                    )
                },
                actions = {
                    TextButton(
                        onClick = { createCustomization() },
                        modifier = Modifier.padding(8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.wd_customise),
                            color = colors.menuIconTint,
                            fontWeight = FontWeight.Medium
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.backgroundColor,
                    navigationIconContentColor = colors.navigationIconTint,
                    titleContentColor = colors.titleTextColor,
                    actionIconContentColor = colors.menuIconTint
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With items present the list fills the space. With none it only wraps its content, so
            // the empty state below can take the remaining height.
            CustomiseAccessList(
                modifier = if (shareMetaList.itemCount > 0) Modifier.fillMaxSize() else Modifier.wrapContentSize(),
                permissionsPagingItems = shareMetaList,
                isFileFolder = fileIsFolder, fileResourceType = fileResourceType, userEditionType = userEditionType,
                onCachePermissions = cachePermissions, onUpdateRoleForSelected = updateRoleForSelected, onSearch = search
            )
            // The empty state needs all three conditions. For example, zero items with refresh
            // NotLoading and loading false shows it, while zero items during the first page load
            // (refresh Loading) does not.
            if (shareMetaList.itemCount == 0 && shareMetaList.loadState.refresh != LoadState.Loading && !loading)
                EmptyScreen(
                    modifier = Modifier.fillMaxSize(),
                    infoFirst = stringResource(R.string.wd_list_empty_no_items),
                )
        }
        // This column is placed after the main column in the Scaffold content, so it draws on top
        // of the list. Either the view model's loading flag or a paging refresh is enough to show
        // it.
        if (loading || shareMetaList.loadState.refresh == LoadState.Loading)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The animation has a fixed 50 by 150 dp size and is centred in the padded content
                // area.
                LoadingAnimation(
                    modifier = Modifier.size(
                        width = 50.dp,
                        height = 150.dp
                    )
                )
            }
    }
}
