/*
 * Keeps, per Android task id, which panel class a task uses and the one panel instance built for
 * it. isRegistered reads the panel type from the type argument the activity declares on
 * PanelLifeCycleCallback and records it. createPanel then instantiates that class by reflection.
 * The other methods read or clear both maps by the same key. isRegistered must run before
 * createPanel, which expects a class already stored for the task.
 */
package com.zoho.sheet.android.zscomponents.panel

import android.app.Activity
import com.zoho.sheet.android.utils.ZSLogger
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

class PanelRegistry {
    /**
     * Task id to panel class, one entry per task; panelInstanceMap uses the same keys.
     */
    var panelClassMap: HashMap<Int, Class<*>> = HashMap()
    var panelInstanceMap: HashMap<Int, BasePanel> = HashMap()

    fun isRegistered(activity: Activity): Boolean {

        if (activity is PanelLifeCycleCallback<*>) {
            val interfaces = activity.javaClass.genericInterfaces
            for (interfacex in interfaces) {
                // Matches by simple name inside the type's string form, and genericInterfaces
                // lists only interfaces the activity class itself declares, not inherited ones.
                if (interfacex.toString().contains(PanelLifeCycleCallback::class.java.simpleName)) {
                    val type = interfacex as ParameterizedType
                    val panelClass = type.actualTypeArguments[0] as Class<*>
                    val panelClassFromId = panelClassMap[activity.taskId]
                    val docListingCanStick = (activity.componentName?.className?.endsWith("DocListingActivity"))
                    val docListingAndEditor = (activity.componentName?.className?.endsWith("EditorActivity"))
                    ZSLogger.LOGD("PanelCrash","docListing : $docListingCanStick editor : $docListingAndEditor")
                    when {
                        // A root activity, or one whose class name ends in DocListingActivity or
                        // EditorActivity, may set the task's panel class. A different class drops
                        // the old instance so createPanel builds the new type.
                        activity.isTaskRoot || docListingCanStick == true || docListingAndEditor == true -> {
                            ZSLogger.LOGD("PanelRegistry","isRegistered no, registering "+panelClass+ " under root task's task id");
                            if (panelClassFromId != null && panelClass.name != panelClassFromId.name) {
                                panelInstanceMap.remove(activity.taskId)
                            }
                            panelClassMap[activity.taskId] = panelClass
                        }
                        // Any other activity must declare the same panel class already stored for
                        // its task, or registration fails with an exception.
                        panelClassFromId == null || panelClass.name != panelClassFromId.name -> {
                            ZSLogger.LOGD("PanelRegistry","isRegistered "+panelClass.name +" "+(panelClassFromId?.name?:""));
                            throw RuntimeException("Panel "+ panelClass.name +" of "+activity.javaClass.name + " does not match with root activity panel " + panelClassFromId?.name)
                        }
                    }
                }
            }
            // True whenever a class is recorded for the task, whether by this call or an earlier
            // one.
            return panelClassMap.containsKey(activity.taskId)
        }
        return false
    }

    fun getClass(activity: Activity): Class<*>? {
        return panelClassMap[activity.taskId]
    }

    fun getPanel(activity: Activity): BasePanel? {
        return panelInstanceMap[activity.taskId]
    }

    fun containsPanelInstance(activity: Activity): Boolean {
        return panelInstanceMap.containsKey(activity.taskId)
    }

    fun removePanel(activity: Activity): BasePanel? {
        // Clears both maps, so the next isRegistered for this task starts from nothing.
        panelClassMap.remove(activity.taskId)
        return panelInstanceMap.remove(activity.taskId)
    }

    fun createPanel(activity: Activity): BasePanel? {

        try {
            val c = panelClassMap[activity.taskId]
            ZSLogger.LOGD("PanelRegistry","createPanel creating new instance for id="+activity.taskId + " under "+c!!.simpleName)
            // Needs a public no-argument constructor; the reflection failures caught below are
            // logged and yield null.
            val instance = c.getConstructor().newInstance() as BasePanel
            instance.application = activity.application
            // Defaults to false when the launching intent lacks the launchOffline extra.
            instance.offline = activity.intent.getBooleanExtra("launchOffline",false)
            panelInstanceMap[activity.taskId] = instance
            return instance
        } catch (e: IllegalAccessException) {
            ZSLogger.LOGD("PanelRegistry","createTask $e")
        } catch (e: InstantiationException) {
            ZSLogger.LOGD("PanelRegistry","createTask $e")
        } catch (e: InvocationTargetException) {
            ZSLogger.LOGD("PanelRegistry","createTask $e")
        } catch (e: NoSuchMethodException) {
            ZSLogger.LOGD("PanelRegistry","createTask $e")
        }
        return null
    }
}
