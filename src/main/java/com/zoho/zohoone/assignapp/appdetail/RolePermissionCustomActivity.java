/*
 * Lets the user pick one role and one profile for an app account that arrives as JSON in the
 * intent, then returns both ids in the result. Roles and profiles are read from AdminRepository.
 * When a list is empty, a fetch or sync starts instead and that dropdown's item list stays null
 * for this screen. The two dropdown texts share onClick, told apart by the tags 1 and 2, and each
 * opens a DialogTop whose pick comes back through itemSelected. Save is allowed only when both
 * picks are set. It then puts the ids and the full role and profile lists, as JSON, into the
 * result.
 */
package com.zoho.zohoone.assignapp.appdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.DialogTop;

import app.admin.AdminRepository;
import app.util3.DomainEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class RolePermissionCustomActivity extends AppCompatActivity implements View.OnClickListener, DialogListClickListener
{

    private TextView roleText;
    private TextView profileText;
    private ArrayList roleItems;
    private ArrayList profileItems;
    /**
     * The profile entry last picked in the dialog. Both it and selectedRole must be set before
     * save returns a result.
     */
    private Map.Entry selectedProfile;
    private Map.Entry selectedRole;
    /**
     * The model objects behind roleItems and profileItems, kept in repository order and serialized
     * into the result intent on save.
     */
    private List roles;
    private List profiles;

    @Override
    public void onClick(View view)
    {
        // The tag is the Integer set in onCreate, unboxed by the cast: 1 is the role dropdown and
        // 2 is the profile dropdown.
        switch ((int) view.getTag())
        {
            case 1:
                // The current pick is passed in so the dialog can show it. The activity itself
                // receives the selection.
                DialogTop.newInstance(DialogTop.DIALOG_TYPE.ROLES, selectedRole, getString(R.string.android_zo_choose_role), roleItems,
                        this).show(getSupportFragmentManager(), getString(R.string.android_zo_choose_role));
                break;
            case 2:
                DialogTop.newInstance(DialogTop.DIALOG_TYPE.PROFILES, selectedProfile, getString(R.string.android_zo_choose_profile), profileItems,
                        this).show(getSupportFragmentManager(), getString(R.string.android_zo_choose_profile));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_permission_custom);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
        Gson gson = new Gson();
        // The account arrives as Gson JSON under "app_account". Only its app id is used, to look
        // up roles and profiles.
        String appAccountJson = getIntent().getStringExtra("app_account");
        AppAccount account = gson.fromJson(appAccountJson, AppAccount.class);
        roleText = findViewById(R.id.custom_role).findViewById(R.id.drop_down_text);
        roleText.setTag(1);
        roleText.setOnClickListener(this);
        View custom = findViewById(R.id.custom_profile);
        TextView title = custom.findViewById(R.id.title);
        title.setText(getString(R.string.android_zo_profile_c));
        profileText = custom.findViewById(R.id.drop_down_text);
        profileText.setTag(2);
        profileText.setHint(getString(R.string.android_zo_choose_profile));
        profileText.setOnClickListener(this);

        List appRoles = AdminRepository.getInstance().getRolesForApp(getApplicationContext(), account.getAppId());
        // After starting the fetch, onCreate does not read the list again, so roleItems and roles
        // stay null on this screen.
        if (appRoles.isEmpty())
        {
            AdminRepository.getInstance().fetchRoles(getApplicationContext(), account.getAppId());
        }
        else
        {
            roleItems = new ArrayList();
            roles = new ArrayList();
            for (int d = 0; d < appRoles.size(); d++)
            {
                AppRoles appRole = (AppRoles) appRoles.get(d);
                DomainEntry entry = new DomainEntry(appRole.getRoleId(), appRole.getRoleName());
                roleItems.add(entry);
                roles.add(appRole);
            }
            // roles keeps the repository order whatever order sortByValue gives roleItems.
            ZohoOneUtils.sortByValue(roleItems);
        }

        List availableProfiles = AdminRepository.getInstance().getProfilesForApp(getApplicationContext(), account.getAppId());
        if (availableProfiles.isEmpty())
        {
            // Same as for roles: after the sync starts, profileItems and profiles stay null here.
            AdminRepository.getInstance().syncProfiles(getApplicationContext(), account.getAppId());
        }
        else
        {
            profileItems = new ArrayList();
            profiles = new ArrayList();
            for (int p = 0; p < availableProfiles.size(); p++)
            {
                AppProfiles appProfile = (AppProfiles) availableProfiles.get(p);
                DomainEntry entry = new DomainEntry(appProfile.getProfileId(), appProfile.getProfileName());

                profileItems.add(entry);
                profiles.add(appProfile);

            }
            ZohoOneUtils.sortByValue(profileItems);

        }




        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ZohoOneUtils.configureToolbar(toolbar, this, true, true);
        ZohoOneUtils.noOp(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Up navigation closes the screen without setResult, so the caller gets the default
            // RESULT_CANCELED.
            case android.R.id.home:
                finish();
                break;
            case R.id.save:

                // Example: with a role picked but no profile, a toast appears and the screen stays
                // open.
                if (selectedProfile != null && selectedRole != null)
                {
                    Intent _data = new Intent();
                    // The keys are the ids put into each DomainEntry in onCreate, so they are the
                    // role id and profile id.
                    _data.putExtra("role_id", (String) selectedRole.getKey());
                    _data.putExtra("profile_id", (String) selectedProfile.getKey());
                    //pass the role and profile list too
                    Gson gson = new Gson();
                    // If a list was never loaded, the field is null and Gson writes the text
                    // "null" for it.
                    String rolesJson = gson.toJson(roles);
                    _data.putExtra("role_list", rolesJson);
                    String profilesJson = gson.toJson(profiles);
                    _data.putExtra("profile_list", profilesJson);

                    setResult(RESULT_OK, _data);
                    finish();

                }
                else
                {
                    Toast.makeText(RolePermissionCustomActivity.this, R.string.android_zo_applications_role_profile_alert, Toast.LENGTH_SHORT).show();
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closing a dialog without a pick keeps the earlier selection and its text.
     */
    @Override
    public void itemDismissed()
    {

    }

    @Override
    public void itemSelected(Map.Entry role, DialogTop.DIALOG_TYPE dialogItem)
    {
        // The dialog type says which dropdown the entry belongs to, so one callback serves both.
        switch (dialogItem)
        {
            case ROLES:
                selectedRole = role;
                roleText.setText((CharSequence) selectedRole.getValue());
                break;
            case PROFILES:
                selectedProfile = role;
                profileText.setText((CharSequence) role.getValue());
                break;

            default:
        }

    }
}
