/*
 * Holds one organisation user as both a Gson-mapped response object and a Room entity keyed by
 * userId. Derived checks read the string fields. userType decides pending, confirmed or external
 * status, and userStatus decides active or inactive, each against the class constants.
 * getDisplayEmail and getPrimaryEmail pick one address from the emails list, and getFullName joins
 * the name parts. sendWelcomeMail uses userType to choose which AdminRepository call gets this
 * user's id. equals and hashCode treat the user id as the identity, and equals falls back to the
 * pending email when the other user has no id.
 */
package com.zoho.welvevel.admin.models;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.response.LightUserAddon;

import app.admin.AdminRepository;

import java.util.List;

@Entity
public class User {
    /**
     * Public flags filled from is_invited and is_joined; the initialisers keep them false when the
     * JSON lacks those keys.
     */
    @SerializedName("is_invited")
    @ColumnInfo
    public boolean isInvited = false;
    @SerializedName("is_joined")
    @ColumnInfo
    public boolean isJoined = false;

    public static final String EXTERNAL = "external";
    public static final String LIGHT_USER = "light_user";
    /**
     * userStatus values. isUserActive tests "1" and isUserInActive tests "0" with exact equals, so
     * a null or any other status makes both checks false.
     */
    public static final String INACTIVE = "0";
    public static final String ACTIVE = "1";

    /**
     * Matched against userType by isPendingUser, isConfirmedUser and isExternalUser with
     * equalsIgnoreCase, so "Pending" also counts as pending.
     */
    public static final String PENDING = "pending";
    public static final String USER_STATE_INVITED = "2";
    public static final String USER_STATE_NOT_INVITED = "1";
    public static final String CLONED_USER = "cloned_user";

    public static final String DELETION_STATUS_PENDING = "PENDING";
    public static final String LICENSED = "licensed";
    public static final String CONFIRMED = "confirmed";
    public static final String ALL = "all";
    public static final String NOT_INVITED = "not_invited";
    public static final String INVITED = "not_joined";

    public static final int ADMIN = 1;
    public static final int SUPER_ADMIN = 2;
    public static final int USER = 0;

    @NonNull
    @SerializedName("user_id")
    @PrimaryKey
    private String userId;
    /**
     * Address for pending users, read by getDisplayEmail and by equals when the other user has no
     * id.
     */
    @SerializedName("email_id")
    private String pendingUserEmail;
    @SerializedName("light_user_addon_details")
    private List<LightUserAddon> userAddonList;
    /**
     * Each entry has an address and a primary flag; getDisplayEmail and getPrimaryEmail scan it in
     * list order.
     */
    @SerializedName("emails")
    @ColumnInfo
    private List<Email> email;
    @SerializedName("user_type")
    @ColumnInfo
    private String userType;
    @SerializedName("user_status")
    @ColumnInfo
    private String userStatus;
    @SerializedName("user_state")
    @ColumnInfo
    private String userState;
    @SerializedName("user_role")
    @ColumnInfo
    private int userRole;
    @SerializedName("zuid")
    @ColumnInfo
    private String zuid;
    @SerializedName("display_name")
    @ColumnInfo
    private String displayName;
    @SerializedName("first_name")
    @ColumnInfo
    private String firstName;
    @SerializedName("last_name")
    @ColumnInfo
    private String lastName;
    @SerializedName("identity_type")
    @ColumnInfo
    private String identityType;
    @SerializedName("deletion_status")
    @ColumnInfo
    private String deletionStatus;
    @SerializedName("is_light_user")
    private boolean isLightUser;

    public String getDeletionStatus() {
        return deletionStatus;
    }

    public void setDeletionStatus(String deletionStatus) {
        this.deletionStatus = deletionStatus;
    }

    /**
     * Return the pending user email, or else the primary email, or else the first available email
     *
     * @return email to display
     */
    public String getDisplayEmail() {
        // A pending user shows pendingUserEmail even when the emails list is filled. Otherwise the
        // first entry flagged primary wins, then the first entry. For example, [a, b] with only b
        // primary gives b, [a, b] with neither primary gives a, and a null or empty list gives "".
        if (isPendingUser()) {
            return getPendingUserEmail();
        } else {
            if (email != null && !email.isEmpty()) {
                for (Email mEmail : email) {
                    if (mEmail.isPrimary()) {
                        return mEmail.getEmailId();
                    }
                }
                return email.get(0).getEmailId();
            }
            return "";
        }
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getPendingUserEmail() {
        return pendingUserEmail;
    }

    public void setPendingUserEmail(String pendingUserEmail) {
        this.pendingUserEmail = pendingUserEmail;
    }

    public boolean isLightUser() {
        return isLightUser;
    }

    public boolean isPendingUser() {
        // A null userType gives false because the constant is the receiver of equalsIgnoreCase.
        return PENDING.equalsIgnoreCase(userType);
    }

    public boolean isConfirmedUser() {
        return CONFIRMED.equalsIgnoreCase(userType);
    }

    public boolean isExternalUser() {
        return EXTERNAL.equalsIgnoreCase(userType);
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public List<Email> getEmail() {
        return email;
    }

    public void setEmail(List<Email> email) {
        this.email = email;
    }

    public boolean isUserActive() {
        return ACTIVE.equals(getUserStatus());
    }

    public boolean isUserInActive() {
        return INACTIVE.equals(getUserStatus());
    }

    /**
     * Setter method to mark the user as a light user or not
     *
     * @param isLightUser is light user or not
     */
    public void setLightUser(boolean isLightUser) {
        this.isLightUser = isLightUser;
    }

    /**
     * Getter method for user id which is an unique id for each user
     *
     * @return userId of user
     */
    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    /**
     * Getter method for user type, such as pending, confirmed or external
     *
     * @return user type of user
     */
    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }


    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public List<LightUserAddon> getUserAddonList() {
        return userAddonList;
    }

    public void setUserAddonList(List<LightUserAddon> userAddonList) {
        this.userAddonList = userAddonList;
    }

    /**
     * Compares users by user id, or by pending user email when the other user has no user id
     * and this user is pending.
     *
     * @param o The reference object with which to compare.
     * @return boolean value of object compare
     */
    @Override
    public boolean equals(Object o) {
        User user = (User) o;
        // When the other user has an id, the ids decide, so "u1" against "u1" is true. Only when
        // the other id is null and this user is pending do the pending emails decide, so an
        // id-less pending user with the same email counts as equal. In the remaining case this id
        // is compared with the other's null id.
        if (user.getUserId() != null) {
            return userId.equals(user.getUserId());
        } else {
            if (isPendingUser()) {
                return getPendingUserEmail().equals(user.getPendingUserEmail());
            } else {
                return userId.equals(user.getUserId());
            }
        }
    }


    @Override
    public int hashCode() {
        // Hash uses only userId, so id-less users all hash to 0.
        return userId != null ? userId.hashCode() : 0;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Getter method which is to get full name of user.
     *
     * @return full name
     */
    public String getFullName() {
        try {
            // Trims and joins both parts. If either part is null, the concat chain throws
            // NullPointerException and the catch returns the non-null part untrimmed. For example,
            // " Ann " and "Lee" give "Ann Lee", " Ann " and null give " Ann ", and two nulls give
            // "".
            return firstName.trim().concat(" ").concat(lastName.trim());
        } catch (NullPointerException exception) {
            if (firstName != null) {
                return firstName;
            }
            if (lastName != null) {
                return lastName;
            }
            return "";
        }
    }

    /**
     * Getter method which is to get primary email of user.
     *
     * @return email id
     */
    public String getPrimaryEmail() {
        // Same choice as the non-pending branch of getDisplayEmail, but userType is not checked,
        // so a pending user still gets a listed address or "".
        if (email != null && !email.isEmpty()) {
            for (Email mail : email) {
                if (mail.isPrimary()) {
                    return mail.getEmailId();
                }
            }
            return email.get(0).getEmailId();
        }
        return "";
    }

    /**
     * Method which resends the invitation to a pending user, or else sends the welcome mail
     *
     * @param mContext         context of current activity
     * @param responseListener response callback to caller activity
     */
    public void sendWelcomeMail(Context mContext, ResponseListener responseListener) {
        // Matches "pending" with exact case, unlike isPendingUser, so a userType of "PENDING"
        // takes the welcome-mail branch. Both branches fetch the AdminRepository singleton and
        // hand it the caller's context and listener together with this user's id.
        if (PENDING.equals(getUserType())) {
            AdminRepository adminRepository = AdminRepository.getInstance();
            adminRepository.resendInvitation(mContext, getUserId(), responseListener);
        } else {
            AdminRepository adminRepository = AdminRepository.getInstance();
            adminRepository.sendWelcomeMail2(mContext, getUserId(), responseListener);
        }

    }
}
