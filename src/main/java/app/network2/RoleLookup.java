/*
 * Maps a numeric role id to its role constant, scanning the folder role enum when the flag is set
 * and the file role enum otherwise, and returning null when nothing matches.
 */
package app.network2;

import com.zoho.workdrive.webservice.constants.FileRoles;
import com.zoho.workdrive.webservice.constants.FolderRoles;
import com.zoho.workdrive.webservice.constants.Roles;

public abstract class RoleLookup {

    public static final Roles findRole(Integer roleId, boolean isFolder) {
        if (isFolder) {
            for (FolderRoles role : FolderRoles.values()) {
                int fieldId = role.getRoleId();

                // A null id stops the scan before the comparison, since unboxing null there would
                // throw, so the method returns null.
                if (roleId == null) {
                    break;
                }

                // roleId is unboxed to int here, so ids match by value even when the Integer
                // objects differ.
                if (fieldId == roleId) {
                    return role;
                }
            }

            return null;
        }

        for (FileRoles role : FileRoles.values()) {
            int fieldId = role.getRoleId();

            if (roleId == null) {
                break;
            }

            if (fieldId == roleId) {
                return role;
            }
        }

        return null;
    }
}
