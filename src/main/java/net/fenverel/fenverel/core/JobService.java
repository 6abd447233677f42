/*
 * Lets the job queue's framework JobScheduler service run jobs through the app's shared
 * JobManager, which is fetched from App on each call.
 */
package net.fenverel.fenverel.core;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import net.fenverel.fenverel.App;

public class JobService extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return App.getInstance().getJobManager();
    }

}
