package com.zoho.welvevel.admin.models;

/**
 * An entry of a security policy's "users" list that names a group the policy is configured for
 * (its zgid is set); ExcludedUsers holds these entries.
 */
public interface ConfiguredGroups {

    String getZgId();

    String getGroupName();
}
