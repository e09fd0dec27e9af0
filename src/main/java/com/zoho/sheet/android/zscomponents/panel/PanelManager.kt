/*
 * Ties panel lifetime to activity lifecycle events across the whole application, and starts
 * working as soon as it is constructed because init subscribes the callbacks. When an activity is
 * created, it asks the registry whether the activity's task is bound to a panel class. If no
 * instance exists yet for that task id, it creates and starts one; then it passes the task's panel
 * to the activity. When a task root is destroyed without a configuration change, it removes that
 * task's panel and destroys it.
 */
package com.zoho.sheet.android.zscomponents.panel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zoho.sheet.android.utils.ZSLogger

/**
 *   This class is basically a life cycle manager of BasePanel
 */
class PanelManager(var application: Application) {
    var registry = PanelRegistry()

    var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ZSLogger.LOGD("PanelManager","onActivityCreated "+activity.javaClass.simpleName)
            // isRegistered can also throw when this activity's panel type differs from the one
            // already recorded for its task.
            if (registry.isRegistered(activity)) {
                val panel: BasePanel?
                if (!registry.containsPanelInstance(activity)) {
                    panel = registry.createPanel(activity)

                    if(panel!=null)
                    // The panel is started with the task id, the same key the registry uses for
                    // its maps.
                    panel.onCreate(activity.taskId)
                    else ZSLogger.LOGD("PanelManager","onActivityCreated unable to create panel")

                } else {
                    panel = registry.getPanel(activity)
                    ZSLogger.LOGD("PanelManager","onActivityCreated panel already available "+ panel?.javaClass!!.simpleName+" "+activity.javaClass.simpleName)
                }

                (activity as PanelLifeCycleCallback<BasePanel>).onPanelCreated(panel!!)

            }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            ZSLogger.LOGD("PanelManager", "onActivitySaveInstanceState "+this.javaClass.simpleName);
        }

        override fun onActivityDestroyed(activity: Activity) {
            ZSLogger.LOGD("PanelManager","onActivityDestroyed "+activity.javaClass.simpleName+" "+activity.isChangingConfigurations)

                // Only a task root leaving for good ends the panel, so a rotation or closing an
                // activity above the root keeps the shared panel alive.
                if (activity is PanelLifeCycleCallback<*> && activity.isTaskRoot && !activity.isChangingConfigurations) {
                    ZSLogger.LOGD("PanelManager","onActivityDestroyed clearing task")
                    val panel = registry.removePanel(activity)
                    if (panel != null) {
                        panel.onDestroy()
                    }
            }
        }
    }

    init {
        this.application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }
}
