/*
 * Packs the files of one photo folder into a zip in the cache directory's Yolo folder and records
 * the result on the given OrderItem. onRun zips the folder, saves the zip path and a prepare state
 * of 2 on the item, and updates the item through the Room DAO. It then deletes the folder of the
 * same name under Yolo and posts a successful ZipEvent on the default EventBus. onCancel posts a
 * failed ZipEvent with the zip path the run would have used.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.ui.ZipEvent;
import net.fenverel.fenverel.model.OrderItem;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ZipPhotosJob extends Job {
    public final static String TAG = "ZipPhotosJob";

    private String folderPath;
    private File folder;

    private OrderItem orderItem;

    public ZipPhotosJob(String folder, OrderItem orderItem) {
        // Same priority and network rule as the upload job, but in its own group, so zip jobs run
        // one at a time, apart from uploads.
        super(new Params(5)
                .requireNetwork()
                .groupBy(TAG).addTags(TAG));
        this.folderPath = folder;
        this.folder = new File(folder);

        this.orderItem = orderItem;

    }


    @Override
    public void onAdded() {
        Timber.e(TAG + " - onAdded - " + folder);
    }

    @Override
    public void onRun() throws Throwable {
        try {

                Timber.e("zipp file start");
                // The Yolo directory must already exist, because FileOutputStream does not create
                // missing parent directories.
                File zipFoloder = new File(new File(getApplicationContext().getCacheDir(), "Yolo"), folder.getName() + ".zip");
                zipFolder(folder.getPath(), zipFoloder.getPath());

                orderItem.setZipFile(zipFoloder.getPath());

                orderItem.setPrepireFinish(2);
                App.getInstance().getAppDatabase().orderItemDao().update(orderItem);

                Timber.e("zipp file finish");

                try {
                    // This removes cacheDir/Yolo/<folder name>, which is the zipped folder only
                    // when the source lies there. A failed delete is logged and does not fail the
                    // job.
                    FileUtils.deleteDirectory(new File(new File(getApplicationContext().getCacheDir(), "Yolo"), folder.getName()));
                    Timber.e("folder deleted");
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // zipFolder rethrows its IOExceptions, so this event is posted only when zipping
                // completed.
                EventBus.getDefault().post(new ZipEvent(true, zipFoloder, orderItem));


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e("ZIP ERROR");
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Adds only the folder's direct children, each as an entry named by its file name alone, so
     * the zip is flat. Files named .nomedia in any letter case are skipped. Each file is copied in
     * 1024-byte chunks until read returns no more bytes. Any IOException is recorded and rethrown
     * unchecked.
     */
    private static void zipFolder(String inputFolderPath, String outZipPath) {
        try (FileOutputStream fos = new FileOutputStream(outZipPath);
             ZipOutputStream zos = new ZipOutputStream(fos)) {

            File srcFile = new File(inputFolderPath);
            File[] files = srcFile.listFiles();

            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().equalsIgnoreCase(".nomedia")) {
                    continue;
                }

                byte[] buffer = new byte[1024];

                try (FileInputStream fis = new FileInputStream(files[i])) {
                    zos.putNextEntry(new ZipEntry(files[i].getName()));
                    int length;
                    while ((length = fis.read(buffer)) > 0) {
                        zos.write(buffer, 0, length);
                    }

                    zos.closeEntry();
                }
            }
            zos.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ioe);
            throw new RuntimeException(ioe);
        }
    }


    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new ZipEvent(false, new File(new File(getApplicationContext().getCacheDir(), "Yolo"), folder.getName() + ".zip"), orderItem));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
