/*
 * Lets the job queue's GCM-based scheduler service run jobs through the app's shared JobManager,
 * which is fetched from App on each call.
 */
package net.fenverel.fenverel.core;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import net.fenverel.fenverel.App;

public class GcmJobService extends GcmJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return App.getInstance().getJobManager();
    }

}
