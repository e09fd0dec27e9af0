/*
 * Gson serializer for AssignAppRequest that writes boolean flags only when they are true. It
 * builds the default JSON tree, then drops each flag key whose getter returns false, at the
 * request level, inside each department and inside the permission object.
 */
package com.zoho.welvevel.admin.rest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zoho.welvevel.admin.models.AssignAppDepartmentRequest;
import com.zoho.welvevel.admin.models.AssignAppPermission;
import com.zoho.welvevel.admin.models.AssignAppRequest;

import java.lang.reflect.Type;

public class AssignAppSerializer implements JsonSerializer<AssignAppRequest> {
    @Override
    public JsonElement serialize(AssignAppRequest src, Type typeOfSrc, JsonSerializationContext context) {
        // A fresh Gson without this serializer registered builds the tree, so the call does not
        // recurse back into serialize, and the cast requires src to serialize to a JSON object.
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(src);
        // Example: with isAdmin false and isAgent true, is_admin is removed and is_agent is kept.
        if (!src.isActiveForChat()) {
            jsonObject.remove("active_for_chat");
        }
        if(!src.isAdmin()){
            jsonObject.remove("is_admin");
        }
        if(!src.isLightUser()){
            jsonObject.remove("is_light_user");
        }
        if(!src.isAgent()){
            jsonObject.remove("is_agent");
        }
        if(!src.isMonitorUser()){
            jsonObject.remove("monitor_user");
        }

        if(src.getDepartments()!=null) {
            JsonArray departmentArray = jsonObject.getAsJsonArray("departments");
            // Index i in the list matches index i in the JSON array because Gson writes list
            // elements in order.
            for (int i = 0; i < src.getDepartments().size(); i++) {
                AssignAppDepartmentRequest department = src.getDepartments().get(i);
                if (!department.isChatEnabled()) {
                    JsonObject departmentObj = departmentArray.get(i).getAsJsonObject();
                    departmentObj.remove("chat_enabled");
                }
            }
        }

        if(src.getPermission()!=null){
            JsonObject permissionObj = jsonObject.getAsJsonObject("permission");
            AssignAppPermission assignAppPermission = src.getPermission();
            if(!assignAppPermission.isRemoteSupport()){
                permissionObj.remove("remote_support");
            }
            if(!assignAppPermission.isUnattendedAccess()){
                permissionObj.remove("unattended_access");
            }
        }

        return jsonObject;
    }
}
