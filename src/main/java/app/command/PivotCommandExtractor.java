/*
 * Maps one pivot action JSON to a list of PivotCommand objects, each wrapping an OperationEntry
 * made of an operation type and a pivot id, and exposes them through iterator(). Simple codes
 * produce a single command whose id is read from "id". Codes 43, 44, 45, 675 and 676 instead read
 * id arrays from a nested "pivotinfo" object, emit DELETE commands for ids under "49" before
 * UPDATE commands for ids under "265", and then strip "pivotinfo" from the caller's JSON. Codes 99
 * and 768 emit ADD commands for ids under "45" and leave "pivotinfo" in place.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import command.change.PivotCommand;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import com.adventnet.zoho.websheet.model.response.data.OperationEntry;

public class PivotCommandExtractor implements CommandExtractor 
{
    List commands = new ArrayList();

    public PivotCommandExtractor(JSONObject json)
    {
        // A missing "a" becomes -1, which builds one GENERATE_LIST command with a null pivot id.
        int actionCode = json.has("a") ? json.getInt("a") : -1;
        json.has("fromundo");
        String pivotId=null;
        // Stays null for any code not matched below, so the single-command path at the end adds
        // nothing and the list stays empty.
        OperationType operationType = null;

        if(actionCode == -1)
        {
            operationType = OperationType.GENERATE_LIST;
        }
        else if(actionCode == 681 || actionCode == 682 || actionCode == 684 || actionCode == 686 || actionCode == 687
                || actionCode == 691 || actionCode == 694 || actionCode == 1695 || actionCode == 1696)
        {
            operationType = OperationType.MODIFY;
            // getString throws if "id" is absent for these codes.
            pivotId= json.getString("id");
        }
        else if(actionCode == 680 || actionCode == 1602)
        {
            operationType = OperationType.ADD;
            pivotId= json.getString("id");
        }
        else if(actionCode == 683)
        {
            operationType = OperationType.DELETE;
            pivotId= json.getString("id");
        }
        else if(actionCode == 43 || actionCode == 44 || actionCode == 45 || actionCode == 675 || actionCode == 676)
        {
            // Without "pivotinfo" this branch adds no command but still returns early.
            if(json.has("pivotinfo"))
            {
                JSONObject pivotInfo = json.getJSONObject("pivotinfo");
                if(pivotInfo.has(Integer.toString(49)))
                {
                    JSONArray removeIds = pivotInfo.getJSONArray(Integer.toString(49));
                    // Deletions are queued before updates, so an iterator sees every DELETE for
                    // this action ahead of any UPDATE, each in array order.
                    for(int i=0;i<removeIds.length();i++)
                    {
                        pivotId= removeIds.getString(i);
                        OperationEntry sourceAsn = new OperationEntry(OperationType.DELETE,pivotId);
                        PivotCommand pivcommand = new PivotCommand(sourceAsn);
                        commands.add(pivcommand);
                    }

                }
                if(pivotInfo.has(Integer.toString(265)))
                {
                    JSONArray pids = pivotInfo.getJSONArray(Integer.toString(265));
                    for(int i=0;i<pids.length();i++)
                    {
                        pivotId= pids.getString(i);
                        OperationEntry sourceAsn = new OperationEntry(OperationType.UPDATE,pivotId);
                        PivotCommand pivcommand = new PivotCommand(sourceAsn);
                        commands.add(pivcommand);
                    }
                }
                // remove PivotInfo after using it for processing commands
                json.remove("pivotinfo");
            }

            // Returning here skips the single-command path; operationType is still null for these
            // codes anyway.
            return ;
        }
        else if(actionCode == 99 || actionCode == 768)
        {
            // Unlike the branch above, this one leaves "pivotinfo" in the caller's JSON.
            if(json.has("pivotinfo"))
            {
                JSONObject pivotInfo = json.getJSONObject("pivotinfo");
                if(pivotInfo.has(Integer.toString(45)))
                {
                    JSONArray addIds = pivotInfo.getJSONArray(Integer.toString(45));
                    for(int i=0;i<addIds.length();i++)
                    {
                        pivotId= addIds.getString(i);
                        OperationEntry sourceAsn = new OperationEntry(OperationType.ADD,pivotId);
                        PivotCommand pivcommand = new PivotCommand(sourceAsn);
                        commands.add(pivcommand);
                    }
                }
            }

            return ;
        }
        // Only -1 and the simple codes reach this point with a type set, and each adds exactly one
        // command.
        if(operationType!=null)
        {
            OperationEntry sourceAsn = new OperationEntry(operationType,pivotId);
            PivotCommand pivcommand = new PivotCommand(sourceAsn);
            commands.add(pivcommand);
        }

    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
