/*
 * Groups analytics event identifiers into nested enums, each constant carrying one fixed long id.
 * Every enum implements ZAEventProtocol, keeps its id in a public final eventId set by its
 * constructor, and returns that id unchanged from getValue. A caller picks a constant such as
 * ZAEvents.launcher.tapped_app and passes it wherever a ZAEventProtocol is accepted. There is no
 * mutable or shared state: ids are literals bound once when each enum initializes, and nothing
 * here computes, validates or deduplicates them.
 */
package com.zoho.zanalytics;

/**
 * Declares no fields, methods or constructors of its own, so the compiler supplies a public
 * no-argument constructor and an instance holds nothing; all use goes through the nested enums,
 * which Java makes implicitly static, so ZAEvents.applications.viewed needs no outer instance.
 */
public class ZAEvents {
    /**
     * Four constants. A constant is identified by its type as well as its name, so
     * applications.more_fragment and settings.more_fragment are different objects with different
     * ids. The field, constructor and getValue below have the same shape in every enum in this
     * class, so the notes on them here hold for each.
     */
    public enum applications implements ZAEventProtocol {
        /**
         * Each argument reaches the constructor once, when this enum class initializes; the L
         * suffix is required because 2086060660799 exceeds Integer.MAX_VALUE (2147483647), and an
         * unsuffixed literal that large does not compile.
         */
        more_fragment(2086060660799L),
        refreshed_apps(2086060660801L),
        tapped_cell(2086060660803L),
        /**
         * Declaration order sets ordinal() and the order of values(), so viewed has ordinal 3;
         * moving a constant changes those results but leaves its eventId as written.
         */
        viewed(2086060660805L);
        /**
         * Final, so it is assigned exactly once, in the constructor, and never changes afterwards;
         * public, so callers may read it directly and get the same long that getValue returns. As
         * a primitive it can never be null.
         */
        public final long eventId;

        /**
         * Enum constructors are implicitly private: only the constant declarations above call it,
         * once per constant, so no further applications values can be created at run time.
         */
        applications(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Its only constant is named user_detail, the same simple name as the ZAEvents.user_detail
     * enum; inside this body a bare user_detail in an expression resolves to the constant, because
     * Java prefers a variable over a type where both fit, so code here needing the enum type must
     * write ZAEvents.user_detail.
     */
    public enum delete_user implements ZAEventProtocol {
          user_detail(2086060660869L);
        public final long eventId;

        delete_user(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Its only constant, settings, obscures the ZAEvents.settings enum in the same way for
     * expressions written inside this body; from outside it is privacy_policy.settings and yields
     * 2086062842441L.
     */
    public enum privacy_policy implements ZAEventProtocol {
          settings(2086062842441L);
        public final long eventId;

        privacy_policy(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Single-constant enum, so values() returns a one-element array; its VIEWED is a distinct
     * object from the VIEWED of other enums, so == and equals between them are false even though
     * name() returns the same string.
     */
    public enum USER_DETAIL_GROUP_BOTTOM_SHEET implements ZAEventProtocol {
          VIEWED(2086062842903L);
        public final long eventId;

        USER_DETAIL_GROUP_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Five upper-case constants; valueOf is case-sensitive, so ADMIN_PANEL.valueOf("viewed")
     * throws IllegalArgumentException while valueOf("VIEWED") returns the constant with id
     * 2086060660767L.
     */
    public enum ADMIN_PANEL implements ZAEventProtocol {
          CLICKED_ADD_ADMIN(2086060660759L),
          CLICKED_ASSIGN_CUSTOM_APP_PERMISSION(2086060660761L),
          LONG_CLICKED_ADMIN(2086060660763L),
          LONG_CLICKED_CUSTOM_APP_PERMISSION(2086060660765L),
          VIEWED(2086060660767L);
        public final long eventId;

        ADMIN_PANEL(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Twenty-six constants. securitypolicies, a separate type declared later, reuses names such as
     * tapped_policy_cell and viewed_details with its own ids, so
     * security_policies.tapped_policy_cell returns 2086062842545L while
     * securitypolicies.tapped_policy_cell returns 2086062842577L.
     */
    public enum security_policies implements ZAEventProtocol {
          touched_policy_cell_3d(2086062842505L),
          added_add_policy(2086062842507L),
          added_edit_policy_allowed_ips_static(2086062842509L),
          added_edit_policy_password_policy(2086062842511L),
          deleted_edit_policy_allowed_ip(2086062842513L),
          tapped_add_policy(2086062842515L),
          tapped_add_policy_add_group(2086062842517L),
          tapped_add_policy_add_member(2086062842519L),
          tapped_add_policy_delete_group(2086062842521L),
          tapped_add_policy_delete_member(2086062842523L),
          tapped_add_policy_done(2086062842525L),
          tapped_details_activate(2086062842527L),
          tapped_details_back(2086062842529L),
          tapped_details_deactivate(2086062842531L),
          tapped_details_edit(2086062842533L),
          tapped_edit_policy_delete_ip(2086062842535L),
          tapped_edit_policy_done(2086062842537L),
          tapped_edit_policy_switch_allowed_ips(2086062842539L),
          tapped_edit_policy_switch_password_policy(2086062842541L),
          tapped_edit_policy_switch_tfa(2086062842543L),
          tapped_policy_cell(2086062842545L),
          updated_reorder(2086062842547L),
          viewed(2086062842549L),
          viewed_add_policy(2086062842551L),
          viewed_details(2086062842553L),
          viewed_edit_policy(2086062842555L);
        public final long eventId;

        security_policies(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Three constants; a switch over a SEARCH_USER value names them unqualified in its case
     * labels, such as case VIEWED, and getValue then supplies the id, 2086062842501L for VIEWED.
     */
    public enum SEARCH_USER implements ZAEventProtocol {
          LONG_CLICKED_FREQUENTLY_SEARCHED_USER(2086062842497L),
          USER_LIST_QUICK_ACTION(2086062842499L),
          VIEWED(2086062842501L);
        public final long eventId;

        SEARCH_USER(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, settings, with id 2086062842469L; the name settings recurs as a constant in
     * privacy_policy, notification, preferences, terms_of_conditions, logout, feedback, about and
     * organization_info, each with its own id, so the enum type alone decides which id is sent.
     */
    public enum refresh_app implements ZAEventProtocol {
          settings(2086062842469L);
        public final long eventId;

        refresh_app(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Thirty-four constants: twenty-six lower-case names, seven CLICKED_ names and rate_us.
     * valueOf matches the exact spelling, so lower- and upper-case forms never stand in for each
     * other. Several other enums declare a constant named user_detail, so code inside those bodies
     * that refers to this type needs ZAEvents.user_detail.
     */
    public enum user_detail implements ZAEventProtocol {
          deleted_pending_user(2086062842751L),
          quick_action(2086062842753L),
          refreshed_apps(2086062842755L),
          refreshed_groups(2086062842757L),
          tapped_activate(2086062842759L),
          tapped_add_app(2086062842761L),
          tapped_add_group(2086062842763L),
          tapped_applications(2086062842765L),
          tapped_deactivate(2086062842767L),
          tapped_edit_done(2086062842769L),
          tapped_edit_manage_email(2086062842771L),
          tapped_edit_profile(2086062842773L),
          tapped_edit_user_add_email(2086062842775L),
          tapped_groups(2086062842777L),
          tapped_resend_invitation(2086062842779L),
          tapped_reset_password(2086062842781L),
          tapped_reset_password_copy(2086062842783L),
          tapped_reset_password_done(2086062842785L),
          tapped_reset_password_share(2086062842787L),
          updated_activated(2086062842789L),
          updated_deactivated(2086062842791L),
          updated_edit_user(2086062842793L),
          user_fragment(2086062842795L),
          viewed(2086062842797L),
          viewed_edit(2086062842799L),
          viewed_reset_password(2086062842801L),
          CLICKED_ADD_APP(2086062842877L),
          CLICKED_ADD_TO_GROUP(2086062842879L),
          CLICKED_CHANGE_USER_STATUS(2086062842881L),
          CLICKED_DELETE(2086062842883L),
          CLICKED_EDIT(2086062842885L),
          CLICKED_MANAGE_EMAIL(2086062842887L),
          CLICKED_RESET_PASSWORD(2086062842889L),
          /**
           * rate_us also exists in group_detail and launcher; each is a separate constant, and
           * this one returns 2091785723829L.
           */
          rate_us(2091785723829L);
        public final long eventId;

        user_detail(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Five constants; CLICKED_ADD_TO_GROUP and CLICKED_CHANGE_USER_STATUS also exist in
     * user_detail, but each constant belongs to one type, so passing
     * USER_LIST_BOTTOM_SHEET.CLICKED_ADD_TO_GROUP yields 2086062842919L, not the user_detail id
     * 2086062842879L.
     */
    public enum USER_LIST_BOTTOM_SHEET implements ZAEventProtocol {
          CLICKED_ADD_TO_GROUP(2086062842919L),
          CLICKED_ASSIGN_APP(2086062842921L),
          CLICKED_CHANGE_USER_STATUS(2086062842923L),
          CLICKED_USER_DETAIL(2086062842925L),
          VIEWED(2086062842927L);
        public final long eventId;

        USER_LIST_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant. groupdetail and group_detail are unrelated types, and the spelling chosen at
     * the call site selects the id: tappedmoderators here returns 2086060660935L, while
     * group_detail.tapped_moderators returns 2086060660927L.
     */
    public enum groupdetail implements ZAEventProtocol {
          tappedmoderators(2086060660935L);
        public final long eventId;

        groupdetail(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Seventeen constants. The name group_detail is also used for constants in add and edit, where
     * it obscures this type in expressions written inside those bodies.
     */
    public enum group_detail implements ZAEventProtocol {
          touched_members_3d(2086060660911L),
          touched_moderators_3d(2086060660913L),
          refreshed_members(2086060660915L),
          refreshed_moderators(2086060660917L),
          tapped_add_moderator(2086060660919L),
          tapped_done(2086060660921L),
          tapped_edit(2086060660923L),
          tapped_members(2086060660925L),
          tapped_moderators(2086060660927L),
          updated_group(2086060660929L),
          viewed_edit(2086060660931L),
          CLICKED_ADD_MEMBER(2086060660937L),
          CLICKED_EDIT(2086060660939L),
          group_fragment(2086060660941L),
          VIEWED(2086060660943L),
          viewed_delete_department(2090806200521L),
          rate_us(2091785723833L);
        public final long eventId;

        group_detail(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Six constants, listed by values() in the order written, so VIEWED is at index 5;
     * QUICK_ACTION is a separate two-constant enum, and the shared prefix creates no relation
     * between them in Java.
     */
    public enum QUICK_ACTION_BOTTOM_SHEET implements ZAEventProtocol {
          CLICKED_ADD_ADMIN(2086062842455L),
          CLICKED_ADD_GROUP(2086062842457L),
          CLICKED_ADD_SERVICE_ADMIN(2086062842459L),
          CLICKED_ADD_USER(2086062842461L),
          CLICKED_SEARCH(2086062842463L),
          VIEWED(2086062842465L);
        public final long eventId;

        QUICK_ACTION_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants; privacy_policy and terms_of_conditions are independent single-constant enums
     * with other ids, so which of the three ids is recorded depends only on the type the caller
     * names.
     */
    public enum PRIVACY_AND_SECURITY implements ZAEventProtocol {
          CLICKED_PRIVACY_POLICY(2086062842435L),
          CLICKED_TERMS_OF_SERVICE(2086062842437L);
        public final long eventId;

        PRIVACY_AND_SECURITY(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants. security_policy_detail is also an enum type here, and inside this body the
     * bare name refers to the constant. delete_tfa and password_policy_configured declare the same
     * two names with different ids.
     */
    public enum tfa_configured implements ZAEventProtocol {
          policy_configuration(2086062842731L),
          security_policy_detail(2086062842733L);
        public final long eventId;

        tfa_configured(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * delete is not a Java keyword, so it is legal as a type name; its single constant
     * security_policy obscures the security_policy enum for expressions inside this body.
     */
    public enum delete implements ZAEventProtocol {
        security_policy(2086060660853L);
        public final long eventId;

        delete(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, id 2086062842473L; reorder.security_policy and delete.security_policy compare
     * unequal and return different ids, though name() and toString() give security_policy for
     * both.
     */
    public enum reorder implements ZAEventProtocol {
        security_policy(2086062842473L);
        public final long eventId;

        reorder(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Three constants; tapped_applications and viewed also appear in user_detail with different
     * ids, so these two similarly named types are not interchangeable at a call site.
     */
    public enum userdetail implements ZAEventProtocol {
          tapped_applications(2086062842805L),
          viewed(2086062842807L),
          zouserdetailviewcontrollerviewed(2086062842809L);
        public final long eventId;

        userdetail(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Eight constants; values().length is 8 and tapped comes first with ordinal 0, so inserting a
     * constant above any entry shifts the ordinals of those after it while their ids stay fixed.
     */
    public enum shortcuts implements ZAEventProtocol {
          tapped(2086062842663L),
          tapped_add_admin(2086062842665L),
          tapped_add_group(2086062842667L),
          tapped_add_service_admin(2086062842669L),
          tapped_add_user(2086062842671L),
          tapped_dismiss(2086062842673L),
          tapped_search(2086062842675L),
          viewed(2086062842677L);
        public final long eventId;

        shortcuts(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, user_fragment, id 2086060660907L; user_detail, search and detail also declare
     * user_fragment, returning 2086062842795L, 2086062842493L and 2086060660881L respectively.
     */
    public enum filter_user implements ZAEventProtocol {
          user_fragment(2086060660907L);
        public final long eventId;

        filter_user(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants whose names end in bottom_sheet but are plain identifiers with no tie to the
     * BOTTOM_SHEET enums; unassign declares both of these names as well, with other ids.
     */
    public enum change_role implements ZAEventProtocol {
          group_detail_bottom_sheet(2086060660821L),
          user_detail_group_fragment_bottom_sheet(2086060660823L);
        public final long eventId;

        change_role(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, group_list_bottom_sheet, id 2086060660725L; add_member and detail declare a
     * constant of the same name with their own ids.
     */
    public enum add_moderator implements ZAEventProtocol {
        group_list_bottom_sheet(2086060660725L);
        public final long eventId;

        add_moderator(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants, CLICKED_USER_DETAIL and VIEWED; they are unrelated to the lower-case
     * quick_action constants found in several other enums, since Java identifiers are
     * case-sensitive.
     */
    public enum QUICK_ACTION implements ZAEventProtocol {
          CLICKED_USER_DETAIL(2086062842445L),
          VIEWED(2086062842447L);
        public final long eventId;

        QUICK_ACTION(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * The largest enum in the class, with 168 constants, so each launcher.values() call returns a
     * new 168-element array. Many names differ only in case or underscores, such as
     * Tapped_AppStore_Contact_Manager and Tapped_AppStore_ContactManager; each is a separate
     * constant with its own id, so the exact spelling a caller uses decides the id sent. launcher
     * is also a constant name in zia_search, install_app, open_in_browser and launch_app.
     */
    public enum launcher implements ZAEventProtocol {
          CLICKED_APP_assist(2086062842001L),
          CLICKED_APP_backstage(2086062842003L),
          CLICKED_APP_books(2086062842005L),
          CLICKED_APP_chat(2086062842007L),
          CLICKED_APP_checkout(2086062842009L),
          CLICKED_APP_connect(2086062842013L),
          CLICKED_APP_contactmanager(2086062842015L),
          CLICKED_APP_docs(2086062842017L),
          CLICKED_APP_mail(2086062842019L),
          CLICKED_APP_marketinghub(2086062842021L),
          CLICKED_APP_meeting(2086062842023L),
          CLICKED_APP_motivator(2086062842025L),
          CLICKED_APP_notebook(2086062842027L),
          CLICKED_APP_pagesense(2086062842029L),
          CLICKED_APP_people(2086062842031L),
          CLICKED_APP_projects(2086062842033L),
          CLICKED_APP_recruit(2086062842035L),
          CLICKED_APP_showtime(2086062842037L),
          CLICKED_APP_sign(2086062842039L),
          CLICKED_APP_sites(2086062842041L),
          CLICKED_APP_social(2086062842043L),
          CLICKED_APP_sprints(2086062842045L),
          CLICKED_APP_subscriptions(2086062842047L),
          CLICKED_APP_support(2086062842049L),
          CLICKED_APP_survey(2086062842051L),
          CLICKED_APP_teamdrive(2086062842053L),
          CLICKED_APP_vault(2086062842055L),
          CLICKED_ASSIGN_APP(2086062842057L),
          CLICKED_INSTALL_APP_com_zoho_assist(2086062842059L),
          CLICKED_INSTALL_APP_com_zoho_meeting(2086062842061L),
          CLICKED_INSTALL_APP_com_zoho_motivator(2086062842063L),
          CLICKED_INSTALL_APP_com_zoho_notebook(2086062842065L),
          CLICKED_INSTALL_APP_com_zoho_people(2086062842067L),
          CLICKED_INSTALL_APP_com_zoho_projects(2086062842069L),
          CLICKED_INSTALL_APP_com_zoho_recurit(2086062842071L),
          CLICKED_INSTALL_APP_com_zoho_showtime_presenter(2086062842073L),
          CLICKED_INSTALL_APP_com_zoho_sign_zohosign(2086062842075L),
          CLICKED_INSTALL_APP_com_zoho_sprints(2086062842077L),
          CLICKED_INSTALL_APP_com_zoho_support(2086062842079L),
          CLICKED_INSTALL_APP_com_zoho_vault(2086062842081L),
          CLICKED_INSTALL_APP_com_zoho_work_drive(2086062842083L),
          CLICKED_INSTALL_APP_com_zoho_zohosocial(2086062842085L),
          CLICKED_INSTALL_APP_com_zoho_zsm(2086062842087L),
          CLICKED_OPEN_IN_BROWSER(2086062842089L),
          CLICKED_REQUEST_ACCESS(2086062842091L),
          CLICKED_SEARCH(2086062842093L),
          /**
           * LAUNCH_APP here returns 2086062842095L, while the separate launch_app.launcher returns
           * 2086060660997L.
           */
          LAUNCH_APP(2086062842095L),
          REFRESH(2086062842097L),
          tapped_app(2086062842099L),
          Tapped_AppStore_Assist(2086062842101L),
          Tapped_AppStore_Books(2086062842103L),
          Tapped_AppStore_Campaigns(2086062842105L),
          Tapped_AppStore_Cliq(2086062842107L),
          Tapped_AppStore_Connect(2086062842109L),
          Tapped_AppStore_Contact_Manager(2086062842111L),
          Tapped_AppStore_ContactManager(2086062842113L),
          Tapped_AppStore_CRM(2086062842115L),
          Tapped_AppStore_Desk(2086062842117L),
          Tapped_AppStore_Docs(2086062842119L),
          Tapped_AppStore_Expense(2086062842121L),
          Tapped_AppStore_Forms(2086062842123L),
          Tapped_AppStore_Inventory(2086062842125L),
          Tapped_AppStore_Invoice(2086062842127L),
          Tapped_AppStore_Mail(2086062842129L),
          Tapped_AppStore_Meeting(2086062842131L),
          Tapped_AppStore_Motivator(2086062842133L),
          Tapped_AppStore_Notebook(2086062842135L),
          Tapped_AppStore_People(2086062842137L),
          Tapped_AppStore_Projects(2086062842139L),
          Tapped_AppStore_Recruit(2086062842141L),
          Tapped_AppStore_SalesIQ(2086062842143L),
          Tapped_AppStore_ShowTime(2086062842145L),
          Tapped_AppStore_Sign(2086062842147L),
          Tapped_AppStore_Social(2086062842149L),
          Tapped_AppStore_Sprints(2086062842151L),
          Tapped_AppStore_Subscriptions(2086062842153L),
          Tapped_AppStore_Survey(2086062842155L),
          Tapped_AppStore_Vault(2086062842157L),
          /**
           * Lower-case, unlike the Tapped_AppStore_ constants around it; valueOf accepts only this
           * exact spelling.
           */
          tapped_appstore_workdrive(2086062842159L),
          Tapped_AppStore_Zoho_Backstage(2086062842161L),
          Tapped_AppStore_Zoho_Books(2086062842163L),
          Tapped_AppStore_Zoho_Connect(2086062842165L),
          Tapped_AppStore_Zoho_Expense(2086062842167L),
          Tapped_AppStore_Zoho_Invoice(2086062842169L),
          Tapped_AppStore_Zoho_Social(2086062842171L),
          Tapped_AppStore_Zoho_Subscriptions(2086062842173L),
          Tapped_AppStore_zohobackstage(2086062842175L),
          Tapped_AppStore_ZohoMotivator(2086062842177L),
          Tapped_AppStore_ZohoShowtime(2086062842179L),
          Tapped_AppStore_ZohoSign(2086062842181L),
          Tapped_AppStore_ZohoSprints(2086062842183L),
          Tapped_Open_recruit(2086062842185L),
          Tapped_Open_zohoassist(2086062842187L),
          Tapped_Open_zohobooks(2086062842189L),
          Tapped_Open_zohocampaigns(2086062842191L),
          Tapped_Open_zohochat(2086062842193L),
          Tapped_Open_zohocm(2086062842195L),
          Tapped_Open_zohoconnect(2086062842197L),
          Tapped_Open_zohocrm(2086062842199L),
          Tapped_Open_zohodocs(2086062842201L),
          Tapped_Open_zohoexpense(2086062842203L),
          Tapped_Open_zohoform(2086062842205L),
          Tapped_Open_zohoinventory(2086062842207L),
          Tapped_Open_zohoinvoice(2086062842209L),
          Tapped_Open_zohomail(2086062842211L),
          Tapped_Open_zohomotivator(2086062842213L),
          Tapped_Open_zohonotebook(2086062842215L),
          Tapped_Open_zohopeople1(2086062842217L),
          Tapped_Open_zohoprojects(2086062842219L),
          Tapped_Open_zohosign(2086062842221L),
          Tapped_Open_zohosocial(2086062842223L),
          Tapped_Open_zohosprintsdev(2086062842225L),
          Tapped_Open_zohosubscriptions(2086062842227L),
          Tapped_Open_zohosupport(2086062842229L),
          tapped_open_zohoteamdrive(2086062842231L),
          Tapped_Open_zvault(2086062842233L),
          Tapped_Organization_tabs(2086062842235L),
          Tapped_Personal_Tabs(2086062842237L),
          tapped_recruit(2086062842239L),
          Tapped_Request_Books(2086062842241L),
          Tapped_Request_Campaigns(2086062842243L),
          Tapped_Request_Connect(2086062842245L),
          Tapped_Request_CRM(2086062842247L),
          Tapped_Request_Desk(2086062842249L),
          Tapped_Request_Expense(2086062842251L),
          Tapped_Request_Forms(2086062842253L),
          Tapped_Request_Inventory(2086062842255L),
          Tapped_Request_Invoice(2086062842257L),
          Tapped_Request_Meeting(2086062842259L),
          Tapped_Request_Notebook(2086062842261L),
          Tapped_Request_People(2086062842263L),
          Tapped_Request_Projects(2086062842265L),
          Tapped_Request_Recruit(2086062842267L),
          Tapped_Request_ShowTime(2086062842269L),
          Tapped_Request_Sign(2086062842271L),
          Tapped_Request_Social(2086062842273L),
          Tapped_Request_Sprints(2086062842275L),
          Tapped_Request_Subscriptions(2086062842277L),
          Tapped_Request_Vault(2086062842279L),
          Tapped_Request_WorkDrive(2086062842281L),
          Tapped_Request_Zoho_Analytics(2086062842283L),
          tapped_search(2086062842285L),
          tapped_zohoassist(2086062842287L),
          tapped_zohobooks(2086062842289L),
          tapped_zohocampaigns(2086062842291L),
          tapped_zohochat(2086062842293L),
          tapped_zohocm(2086062842295L),
          tapped_zohoconnect(2086062842297L),
          tapped_zohocrm(2086062842299L),
          tapped_zohodocs(2086062842301L),
          tapped_zohoexpense(2086062842303L),
          tapped_zohoform(2086062842305L),
          tapped_zohoinventory(2086062842307L),
          tapped_zohoinvoice(2086062842309L),
          tapped_zohomail(2086062842311L),
          tapped_zohomotivator(2086062842313L),
          tapped_zohonotebook(2086062842315L),
          tapped_zohopeople1(2086062842317L),
          tapped_zohoprojects(2086062842319L),
          tapped_zohosign(2086062842321L),
          tapped_zohosocial(2086062842323L),
          tapped_zohosprintsdev(2086062842325L),
          tapped_zohosubscriptions(2086062842327L),
          tapped_zohosupport(2086062842329L),
          tapped_zohoteamdrive(2086062842331L),
          tapped_zvault(2086062842333L),
          VIEWED(2086062842335L),
          rate_us(2091785723843L);
        public final long eventId;

        launcher(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant. GROUP_LIST is a different type, so a GROUP_LIST_BOTTOM_SHEET value fits only
     * where a ZAEventProtocol or this exact type is declared, never where a GROUP_LIST is
     * expected.
     */
    public enum GROUP_LIST_BOTTOM_SHEET implements ZAEventProtocol {
          VIEWED(2086060660963L);
        public final long eventId;

        GROUP_LIST_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Declared before banner_1, which has no effect, since nested types can be referenced in any
     * order within ZAEvents. Both enums use the same three constant names, so banner_1.viewed and
     * banner_2.viewed are told apart only by type and id.
     */
    public enum banner_2 implements ZAEventProtocol {
          viewed(2082163401901L),
          book_tickets(2082163401905L),
          share(2082163401909L);
        public final long eventId;

        banner_2(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Three constants whose ids, 2082163401897L, 2082163401903L and 2082163401907L, differ from
     * the banner_2 ids for the same names.
     */
    public enum banner_1 implements ZAEventProtocol {
          viewed(2082163401897L),
          book_tickets(2082163401903L),
          share(2082163401907L);
        public final long eventId;

        banner_1(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants. POLICY_CONFIGURATION is upper-case here, while tfa_configured, delete_tfa and
     * password_policy_configured spell policy_configuration in lower case, so valueOf on this enum
     * accepts only the upper-case spelling.
     */
    public enum delete_password_policy implements ZAEventProtocol {
          POLICY_CONFIGURATION(2086060660857L),
          security_policy_detail(2086060660859L);
        public final long eventId;

        delete_password_policy(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant named launcher, which obscures the launcher enum in expressions inside this
     * body; code here that needs that type must write ZAEvents.launcher.
     */
    public enum zia_search implements ZAEventProtocol {
          launcher(2086062842931L);
        public final long eventId;

        zia_search(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant; failed declares the same name, login_token_fetch. success.login_token_fetch
     * returns 2086062842717L against 2086060660899L for failed, so swapping the enum type changes
     * which id is recorded.
     */
    public enum success implements ZAEventProtocol {
          login_token_fetch(2086062842717L);
        public final long eventId;

        success(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, launcher, id 2086060660967L; it is separate from the CLICKED_INSTALL_APP_
     * constants of the launcher enum, which carry their own ids.
     */
    public enum install_app implements ZAEventProtocol {
          launcher(2086060660967L);
        public final long eventId;

        install_app(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Four upper-case constants, CLICKED_DASHBOARD through CLICKED_USER_AND_GROUPS, in the order
     * values() returns them.
     */
    public enum ADMIN_ACCESS_HOME implements ZAEventProtocol {
          CLICKED_DASHBOARD(2086060660749L),
          CLICKED_MORE(2086060660751L),
          CLICKED_NOTIFICATIONS(2086060660753L),
          CLICKED_USER_AND_GROUPS(2086060660755L);
        public final long eventId;

        ADMIN_ACCESS_HOME(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, app_account_bottom_sheet; edit and enable_disable_app declare the same name
     * with ids 2086060660885L and 2086060660895L.
     */
    public enum unassign_app implements ZAEventProtocol {
          app_account_bottom_sheet(2086062842747L);
        public final long eventId;

        unassign_app(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, dashboard, which obscures the dashboard enum type for expressions written
     * inside this body.
     */
    public enum users implements ZAEventProtocol {
          dashboard(2086062842813L);
        public final long eventId;

        users(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants, viewed and viewed_choose_org; viewed is its own object here, unequal to the
     * viewed constants of other enums.
     */
    public enum sync implements ZAEventProtocol {
          viewed(2086062842721L),
          viewed_choose_org(2086062842723L);
        public final long eventId;

        sync(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Pairs by constant name with success, so code choosing between the two on an outcome must
     * switch the enum type; the constant name stays login_token_fetch either way.
     */
    public enum failed implements ZAEventProtocol {
          login_token_fetch(2086060660899L);
        public final long eventId;

        failed(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants with the same names as tfa_configured's, but ids 2086060660863L and
     * 2086060660865L.
     */
    public enum delete_tfa implements ZAEventProtocol {
          policy_configuration(2086060660863L),
          security_policy_detail(2086060660865L);
        public final long eventId;

        delete_tfa(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Four constants; CLICKED_UNASSIGN_APP and CLICKED_DISABLE_APP are unrelated in Java to the
     * unassign_app and enable_disable_app enums despite the similar wording.
     */
    public enum USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET implements ZAEventProtocol {
          CLICKED_DISABLE_APP(2086062842893L),
          CLICKED_EDIT_APP(2086062842895L),
          CLICKED_UNASSIGN_APP(2086062842897L),
          VIEWED(2086062842899L);
        public final long eventId;

        USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * The enum and its constant share the name test: inside this body, test in an expression means
     * the constant and in a type position means the enum; from outside, the constant is test.test
     * with id 2072758569262L.
     */
    public enum test implements ZAEventProtocol {
          test(2072758569262L);
        public final long eventId;

        test(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants; CLICKED_UNASSIGN_CUSTOM_APP_PERMISSION is separate from
     * unassign.admin_panel_custom_app_permission_bottom_sheet, which returns 2086062842739L.
     */
    public enum CUSTOM_APP_PERMISSION_BOTTOM_SHEET implements ZAEventProtocol {
          CLICKED_UNASSIGN_CUSTOM_APP_PERMISSION(2086060660841L),
          VIEWED(2086060660843L);
        public final long eventId;

        CUSTOM_APP_PERMISSION_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, VIEWED, id 2086060660737L; ADD_USER has the same shape with a different id.
     */
    public enum ADD_GROUP implements ZAEventProtocol {
        VIEWED(2086060660737L);
        public final long eventId;

        ADD_GROUP(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Twenty-two constants. tapped_cell_0 through tapped_cell_6 are seven separate constants, so
     * valueOf("tapped_cell_" + 7) throws IllegalArgumentException, because no tapped_cell_7
     * exists. This type's name is also a constant in several single-constant enums, where it
     * obscures this type inside their bodies.
     */
    public enum settings implements ZAEventProtocol {
          CLICKED_ABOUT(2086062842617L),
          CLICKED_FEEDBACK(2086062842619L),
          CLICKED_HOME_SCREEN_PREFERENCE(2086062842621L),
          CLICKED_LOGOUT(2086062842623L),
          CLICKED_NOTIFICATION(2086062842625L),
          CLICKED_ORGANIZATION_INFO(2086062842627L),
          CLICKED_PRIVACY_AND_SECURITY(2086062842629L),
          CLICKED_REFRESH_APP(2086062842631L),
          deleted_device_entry(2086062842633L),
          deleted_oauth_token(2086062842635L),
          more_fragment(2086062842637L),
          tapped_cell(2086062842639L),
          tapped_cell_0(2086062842641L),
          tapped_cell_1(2086062842643L),
          tapped_cell_2(2086062842645L),
          tapped_cell_3(2086062842647L),
          tapped_cell_4(2086062842649L),
          tapped_cell_5(2086062842651L),
          tapped_cell_6(2086062842653L),
          tapped_logout(2086062842655L),
          tapped_logout_yes(2086062842657L),
          viewed(2086062842659L);
        public final long eventId;

        settings(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Five constants; group_detail and security_policy here obscure the enum types of the same
     * names for expressions inside this body.
     */
    public enum add implements ZAEventProtocol {
          admin_fragment(2086060660691L),
          app_user_fragment(2086060660693L),
          custom_app_permission_fragment(2086060660695L),
          group_detail(2086060660697L),
          security_policy(2086060660699L);
        public final long eventId;

        add(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants whose names, signed_in_sign_in and tapped_sign_in, also appear in login, where
     * they return 2086062842341L and 2086062842345L instead of these ids.
     */
    public enum signin implements ZAEventProtocol {
          signed_in_sign_in(2086062842681L),
          tapped_sign_in(2086062842683L);
        public final long eventId;

        signin(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Nine constants. A bare default would not compile as a type name, because default is a
     * reserved Java keyword.
     */
    public enum j_default implements ZAEventProtocol {
          janalyticscampaigndata(2086060660971L),
          push_permission_denied(2086060660973L),
          ss_d_adduser(2086060660975L),
          ss_d_creategroup(2086060660977L),
          ss_d_sp(2086060660979L),
          ss_d_stats(2086060660981L),
          ss_d_viewadmins(2086060660983L),
          ss_stats(2086060660985L),
          ss_viewadmins(2086060660987L);
        public final long eventId;

        j_default(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants; notifications, declared later, is a different type with four constants, so
     * the trailing s decides which ids can be reached.
     */
    public enum notification implements ZAEventProtocol {
          settings(2086062842383L),
          VIEWED(2086062842385L);
        public final long eventId;

        notification(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, dashboard, id 2086062842451L; quick_actions is a type, while quick_action is
     * only ever a constant name in this class.
     */
    public enum quick_actions implements ZAEventProtocol {
          dashboard(2086062842451L);
        public final long eventId;

        quick_actions(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, quick_action; make_as_admin has both quick_action and user_detail, so the two
     * enums are not interchangeable.
     */
    public enum make_as_service_admin implements ZAEventProtocol {
          quick_action(2086062842361L);
        public final long eventId;

        make_as_service_admin(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Three constants; values() returns them in the order written, ending with VIEWED.
     */
    public enum GROUP_DETAIL_MEMBER_BOTTOM_SHEET implements ZAEventProtocol {
          CLICKED_CHANGE_GROUP_MEMBER_ROLE(2086060660947L),
          CLICKED_UNASSIGN_GROUP_MEMBER(2086060660951L),
          VIEWED(2086060660953L);
        public final long eventId;

        GROUP_DETAIL_MEMBER_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, security_policy_detail, which obscures the security_policy_detail enum in
     * expressions inside this body.
     */
    public enum policy_status implements ZAEventProtocol {
          security_policy_detail(2086062842427L);
        public final long eventId;

        policy_status(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants; CLICKED_UNASSIGN_ADMIN is unrelated to
     * unassign.admin_panel_admin_fragment_bottom_sheet, which returns its own id.
     */
    public enum ADMIN_PANEL_BOTTOM_SHEET implements ZAEventProtocol {
          CLICKED_UNASSIGN_ADMIN(2086060660771L),
          VIEWED(2086060660773L);
        public final long eventId;

        ADMIN_PANEL_BOTTOM_SHEET(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Five constants; LONG_CLICKED also exists in GROUP_LIST and app_detail, and REFRESH in
     * launcher, each with a different id.
     */
    public enum USER_LIST implements ZAEventProtocol {
          CLICKED_FILTER(2086062842907L),
          CLICKED_SEARCH(2086062842909L),
          CLICKED_USER_LIST(2086062842911L),
          LONG_CLICKED(2086062842913L),
          REFRESH(2086062842915L);
        public final long eventId;

        USER_LIST(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Seven constants whose long names are ordinary identifiers, so name() returns them exactly as
     * written, including the double underscore in
     * Signed_Out_Something_went_wrong__Please_try_again_later; nothing here maps a runtime message
     * to one of them.
     */
    public enum SignOut implements ZAEventProtocol {
          Deleted_Device_token(2086062842687L),
          Failed_Device_token(2086062842689L),
          Failed_Device_token_not_found_in_keychain(2086062842691L),
          Signed_Out_A_server_with_the_specified_hostname_could_not_be_found(2086062842693L),
          Signed_Out_access_denied(2086062842695L),
          Signed_Out_Session_expired(2086062842697L),
          Signed_Out_Something_went_wrong__Please_try_again_later(2086062842699L);
        public final long eventId;

        SignOut(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Six constants; organization_info is a separate type whose only constant is settings.
     */
    public enum org_info implements ZAEventProtocol {
          tapped_edit(2086062842403L),
          tapped_edit_close(2086062842405L),
          tapped_edit_save(2086062842407L),
          updated(2086062842409L),
          viewed(2086062842411L),
          viewed_edit(2086062842413L);
        public final long eventId;

        org_info(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Thirteen constants. Pairs such as refreshed_details and refresheddetails, or
     * tapped_details_back and tappeddetails_back, are separate constants with separate ids, so
     * either spelling is valid and each sends a different id.
     */
    public enum securitypolicies implements ZAEventProtocol {
          refreshed(2086062842567L),
          refreshed_details(2086062842569L),
          refresheddetails(2086062842571L),
          tapped_details_back(2086062842573L),
          tapped_edit_policy_switch_password_policy(2086062842575L),
          tapped_policy_cell(2086062842577L),
          tappeddetails_back(2086062842579L),
          tappedpolicy_cell(2086062842581L),
          updated_reorder(2086062842583L),
          viewed(2086062842585L),
          viewed_details(2086062842587L),
          viewed_edit_policy(2086062842589L),
          vieweddetails(2086062842591L);
        public final long eventId;

        securitypolicies(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Eight constants; the first, security_policy, obscures the security_policy enum for
     * expressions inside this body.
     */
    public enum security_policy_detail implements ZAEventProtocol {
          security_policy(2086062842563L),
          CLICKED_ALLOWED_IP_POLICY(2086062842601L),
          CLICKED_DELETE(2086062842603L),
          CLICKED_EDIT(2086062842605L),
          CLICKED_PASSWORD_POLICY(2086062842607L),
          CLICKED_TFA_POLICY(2086062842609L),
          TOGGLED_SECURITY_POLICY_STATUS(2086062842611L),
          VIEWED(2086062842613L);
        public final long eventId;

        security_policy_detail(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Six constants; SECURITY_POLICY differs in case from the security_policy enum and so does not
     * obscure it, while dashboard does obscure the dashboard type inside this body.
     */
    public enum more implements ZAEventProtocol {
          CLICKED_ADMNIS(2086062842369L),
          CLICKED_APPLICATIONS(2086062842371L),
          CLICKED_SETTINGS(2086062842373L),
          dashboard(2086062842375L),
          SECURITY_POLICY(2086062842377L),
          VIEWED(2086062842379L);
        public final long eventId;

        more(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants, CLICKED_SEARCH and LONG_CLICKED, each distinct from same-named constants in
     * USER_LIST and launcher.
     */
    public enum GROUP_LIST implements ZAEventProtocol {
          CLICKED_SEARCH(2086060660957L),
          LONG_CLICKED(2086060660959L);
        public final long eventId;

        GROUP_LIST(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Fourteen constants; users_and_groups and USER_AND_GROUPS are separate types, and none of
     * their constants equals one of these even where the words match.
     */
    public enum usersandgroups implements ZAEventProtocol {
          toucheduser_3d(2086062842845L),
          groupstapped(2086062842847L),
          refreshed_users(2086062842849L),
          search_false_user_grouptapped(2086062842851L),
          tapped_user(2086062842853L),
          tapped_users(2086062842855L),
          tappedgroup(2086062842857L),
          tappedgroups(2086062842859L),
          tappedusers(2086062842861L),
          true_users_groupsrefreshed(2086062842863L),
          usercategoryupdated(2086062842865L),
          userstapped(2086062842867L),
          viewed(2086062842869L),
          zousersandgroupsviewcontrollerviewed(2086062842871L);
        public final long eventId;

        usersandgroups(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, settings, id 2086062842431L.
     */
    public enum preferences implements ZAEventProtocol {
          settings(2086062842431L);
        public final long eventId;

        preferences(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants; user_detail here obscures the user_detail enum for expressions inside this
     * body.
     */
    public enum make_as_admin implements ZAEventProtocol {
          quick_action(2086062842355L),
          user_detail(2086062842357L);
        public final long eventId;

        make_as_admin(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, user_detail, id 2086062842365L; user_detail.tapped_edit_manage_email and
     * user_detail.CLICKED_MANAGE_EMAIL are separate constants in another type.
     */
    public enum manage_email implements ZAEventProtocol {
          user_detail(2086062842365L);
        public final long eventId;

        manage_email(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, user_detail, id 2086060660833L.
     */
    public enum convert_to_org implements ZAEventProtocol {
          user_detail(2086060660833L);
        public final long eventId;

        convert_to_org(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Three constants; security_policy here obscures the security_policy enum inside this body.
     */
    public enum search implements ZAEventProtocol {
          group_fragment(2086062842489L),
          security_policy(2086062842491L),
          user_fragment(2086062842493L);
        public final long eventId;

        search(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, group_list_bottom_sheet, id 2086060660721L; add_moderator holds the same name
     * with id 2086060660725L.
     */
    public enum add_member implements ZAEventProtocol {
          group_list_bottom_sheet(2086060660721L);
        public final long eventId;

        add_member(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Thirteen constants; names like touched_user_3d here and toucheduser_3d in usersandgroups are
     * separate constants in separate types.
     */
    public enum users_and_groups implements ZAEventProtocol {
          touched_group_3d(2086062842817L),
          touched_user_3d(2086062842819L),
          refreshed_groups(2086062842821L),
          refreshed_users(2086062842823L),
          tapped_group(2086062842825L),
          tapped_groups(2086062842827L),
          tapped_searchgroups(2086062842829L),
          tapped_searchusers(2086062842831L),
          tapped_user(2086062842833L),
          tapped_users(2086062842835L),
          updated_usercategory(2086062842837L),
          viewed(2086062842839L),
          viewed_zouserquickactionviewcontroller(2086062842841L);
        public final long eventId;

        users_and_groups(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Five constants, including near-twins such as signed_in_sign_in and signed_insign_in, each
     * with its own id.
     */
    public enum login implements ZAEventProtocol {
          sign_intapped(2086062842339L),
          signed_in_sign_in(2086062842341L),
          signed_insign_in(2086062842343L),
          tapped_sign_in(2086062842345L),
          tappedsign_in(2086062842347L);
        public final long eventId;

        login(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Four constants; dashboard here obscures the dashboard enum inside this body.
     */
    public enum notifications implements ZAEventProtocol {
          dashboard(2086062842389L),
          tapped_approve(2086062842391L),
          tapped_reject(2086062842393L),
          viewed(2086062842395L);
        public final long eventId;

        notifications(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, more_fragment, id 2086060660745L.
     */
    public enum admins implements ZAEventProtocol {
          more_fragment(2086060660745L);
        public final long eventId;

        admins(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Five constants; security_policy here obscures the security_policy enum type inside this
     * body.
     */
    public enum detail implements ZAEventProtocol {
          group_fragment(2086060660873L),
          group_list_bottom_sheet(2086060660875L),
          security_policy(2086060660877L),
          user_action_bottom_sheet(2086060660879L),
          user_fragment(2086060660881L);
        public final long eventId;

        detail(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, VIEWED, id 2086062842875L; usersandgroups and users_and_groups are different
     * types with their own viewed constants.
     */
    public enum USER_AND_GROUPS implements ZAEventProtocol {
          VIEWED(2086062842875L);
        public final long eventId;

        USER_AND_GROUPS(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Three constants; user_detail here obscures the user_detail enum in expressions inside this
     * body.
     */
    public enum reset_password implements ZAEventProtocol {
          quick_action(2086062842481L),
          user_action_bottom_sheet(2086062842483L),
          user_detail(2086062842485L);
        public final long eventId;

        reset_password(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, settings, id 2086062842727L.
     */
    public enum terms_of_conditions implements ZAEventProtocol {
          settings(2086062842727L);
        public final long eventId;

        terms_of_conditions(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants; assign_application is distinct from the add_applications and add_app enums.
     */
    public enum assign_application implements ZAEventProtocol {
          quick_action(2086060660815L),
          user_action_bottom_sheet(2086060660817L);
        public final long eventId;

        assign_application(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Four constants; two share their names with change_role's constants but have different ids.
     */
    public enum unassign implements ZAEventProtocol {
          admin_panel_admin_fragment_bottom_sheet(2086062842737L),
          admin_panel_custom_app_permission_bottom_sheet(2086062842739L),
          group_detail_bottom_sheet(2086062842741L),
          user_detail_group_fragment_bottom_sheet(2086062842743L);
        public final long eventId;

        unassign(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants, ja_login and ja_logout, separate from the login and logout enums.
     */
    public enum j_userlifecycle implements ZAEventProtocol {
          ja_login(2086060660991L),
          ja_logout(2086060660993L);
        public final long eventId;

        j_userlifecycle(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, security_policy_detail, id 2086060660777L.
     */
    public enum allowed_ip_configured implements ZAEventProtocol {
          security_policy_detail(2086060660777L);
        public final long eventId;

        allowed_ip_configured(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Four constants; three of them, group_detail, security_policy_detail and user_detail, obscure
     * the enums of those names inside this body.
     */
    public enum edit implements ZAEventProtocol {
          app_account_bottom_sheet(2086060660885L),
          group_detail(2086060660887L),
          security_policy_detail(2086060660889L),
          user_detail(2086060660891L);
        public final long eventId;

        edit(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * The type that the security_policy constants in delete, reorder, add, search, detail and
     * security_policy_detail obscure inside their own bodies; it has five constants of its own.
     */
    public enum security_policy implements ZAEventProtocol {
          more_fragment(2086062842559L),
          CLICKED_ADD_SECURITY_POLICY(2086062842593L),
          CLICKED_SECURITY_POLICY_LIST(2086062842595L),
          DELETE_SECURITY_POLICY(2086062842597L),
          VIEWED(2086062842599L);
        public final long eventId;

        security_policy(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, app_account_bottom_sheet, id 2086060660895L.
     */
    public enum enable_disable_app implements ZAEventProtocol {
        app_account_bottom_sheet(2086060660895L);
        public final long eventId;

        enable_disable_app(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, user_detail, id 2086060660837L.
     */
    public enum create_mail_box implements ZAEventProtocol {
        user_detail(2086060660837L);
        public final long eventId;

        create_mail_box(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * The enum, a constant and the constructor are all named dashboard; this compiles because
     * constructors and fields live in separate namespaces, and dashboard.dashboard returns
     * 2086060660847L.
     */
    public enum dashboard implements ZAEventProtocol {
          dashboard(2086060660847L),
          VIEWED(2086060660849L);
        public final long eventId;

        dashboard(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, app_account_fragment, id 2086060660717L.
     */
    public enum add_applications implements ZAEventProtocol {
        app_account_fragment(2086060660717L);
        public final long eventId;

        add_applications(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Six constants, tapped_close_banner first and viewed_user_pie_chart last in values() order.
     */
    public enum stats implements ZAEventProtocol {
          tapped_close_banner(2086062842703L),
          viewed(2086062842705L),
          viewed_banner(2086062842707L),
          viewed_bar_chart(2086062842709L),
          viewed_tfa_pie_chart(2086062842711L),
          viewed_user_pie_chart(2086062842713L);
        public final long eventId;

        stats(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants with the same names as tfa_configured and delete_tfa, but ids 2086062842421L
     * and 2086062842423L.
     */
    public enum password_policy_configured implements ZAEventProtocol {
          policy_configuration(2086062842421L),
          security_policy_detail(2086062842423L);
        public final long eventId;

        password_policy_configured(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, settings, id 2086062842351L; settings.tapped_logout and
     * settings.CLICKED_LOGOUT are separate constants in another type.
     */
    public enum logout implements ZAEventProtocol {
        settings(2086062842351L);
        public final long eventId;

        logout(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, settings, id 2086060660903L.
     */
    public enum feedback implements ZAEventProtocol {
        settings(2086060660903L);
        public final long eventId;

        feedback(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Two constants; user_detail here obscures the user_detail enum inside this body.
     */
    public enum change_user_status implements ZAEventProtocol {
          user_action_bottom_sheet(2086060660827L),
          user_detail(2086060660829L);
        public final long eventId;

        change_user_status(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Four constants; app_details, declared later, is a separate type with six.
     */
    public enum app_detail implements ZAEventProtocol {
          apps_list(2086060660781L),
          CLICKED_ADD_APP_MEMBER(2086060660807L),
          LONG_CLICKED(2086060660809L),
          VIEWED(2086060660811L);
        public final long eventId;

        app_detail(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Six constants; add_app, add_applications and add are three unrelated enums.
     */
    public enum add_app implements ZAEventProtocol {
          added_app_to_users(2086060660703L),
          tapped_done(2086060660705L),
          tapped_done_app_multiple_user(2086060660707L),
          tapped_done_app_single_user(2086060660709L),
          tapped_done_custom_app_single_user(2086060660711L),
          viewed(2086060660713L);
        public final long eventId;

        add_app(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, user_detail, id 2086062842477L.
     */
    public enum resend_invitation implements ZAEventProtocol {
        user_detail(2086062842477L);
        public final long eventId;

        resend_invitation(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, VIEWED, id 2086060660741L.
     */
    public enum ADD_USER implements ZAEventProtocol {
        VIEWED(2086060660741L);
        public final long eventId;

        ADD_USER(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Three constants; quick_action and user_action_bottom_sheet also appear in reset_password and
     * assign_application with other ids.
     */
    public enum add_to_groups implements ZAEventProtocol {
          quick_action(2086060660729L),
          user_action_bottom_sheet(2086060660731L),
          user_detail_group_fragment(2086060660733L);
        public final long eventId;

        add_to_groups(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, settings, id 2086060660687L.
     */
    public enum about implements ZAEventProtocol {
        settings(2086060660687L);
        public final long eventId;

        about(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Six constants; touched_cell_3d comes first in values() order.
     */
    public enum app_details implements ZAEventProtocol {
          touched_cell_3d(2086060660785L),
          refreshed(2086060660787L),
          tapped_add_member(2086060660789L),
          tapped_admins(2086060660791L),
          tapped_users(2086060660793L),
          viewed(2086060660795L);
        public final long eventId;

        app_details(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, launcher, id 2086062842399L; launcher.CLICKED_OPEN_IN_BROWSER is a different
     * constant that returns 2086062842089L.
     */
    public enum open_in_browser implements ZAEventProtocol {
        launcher(2086062842399L);
        public final long eventId;

        open_in_browser(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, launcher, id 2086060660997L, which obscures the launcher enum in expressions
     * inside this body.
     */
    public enum launch_app implements ZAEventProtocol {
        launcher(2086060660997L);
        public final long eventId;

        launch_app(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * One constant, settings, id 2086062842417L; settings.CLICKED_ORGANIZATION_INFO and the
     * org_info enum carry other ids.
     */
    public enum organization_info implements ZAEventProtocol {
        settings(2086062842417L);
        public final long eventId;

        organization_info(long id) {
            this.eventId = id;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

}
