/*
 * Runs the main screen under Robolectric against a StubServer that serves files from
 * src/test/resources/start, and writes what the screen shows into target/start. startServer points
 * ApiClient at that server, makes RxJava's io and main schedulers and AsyncTask run their work on
 * the calling thread, and resets NimServer. Both tests go through start(), which builds the
 * activity, creates ChatService from the intent the activity started, and delivers one P2P text.
 * dump then writes the view tree as text and png draws it to a bitmap, and stopServer logs every
 * recorded request to requests.txt afterwards.
 */
package cn.lannenia.maybe.main;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NimServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.stream.Collectors;

import cn.lannenia.im.ChatService;
import core.kit.common.network.api.ApiClient;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The start command (not part of the test suite): runs MainActivity in Robolectric against the
 * server stand-in (data: src/test/resources/start) and the IM stand-in, and writes what the screen
 * shows under target/start: main_view.txt (the view tree), requests.txt (what the app asked the
 * server) and, with native graphics (Linux x86_64), main.png.
 * <pre>mvn -o test -Dtest=StartRun          (dump and PNG)
 * mvn -o test -Dtest='StartRun#dump'    (dump only, any platform)</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    /**
     * Output folder, relative to the working directory; startServer creates it before any test
     * writes into it.
     */
    private static final File OUT = new File("target/start");
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new File("src/test/resources/start"), 0);
        // The app's requests must reach this server so that they are answered from the start
        // folder and recorded.
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Trampoline runs each scheduled task at once on the calling thread, so network results
        // and UI updates are applied before start() returns rather than on threads the test never
        // waits for.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        NimServer.reset();
        // AsyncTask work runs inline as well, for the same reason.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OUT.mkdirs();
    }

    @After
    public void stopServer() throws Exception {
        // Runs in @After, so the request log is written even when the test fails. The suffix gives
        // one request per line with a final newline, and an empty list yields a single newline.
        Files.write(new File(OUT, "requests.txt").toPath(), server.getRequests().stream()
            .map(Object::toString).collect(Collectors.joining("\n", "", "\n")).getBytes("UTF-8"));
        server.stop();
        // The Rx hooks are reset so that later tests in the same JVM get the normal schedulers
        // back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Starts the main screen (it logs its IM account in), lets a message arrive; returns the screen. */
    private MainActivity start() {
        // setup() takes the activity from create through resume. The activity starts ChatService
        // itself, but Robolectric only records that intent, so the next line builds and creates
        // the service from it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(ChatService.class, shadowOf(main.get()).getNextStartedService()).create();
        System.out.println("start: IM account " + NimServer.account());
        // Delivered only after the service has been created; idleMainLooper then runs whatever the
        // delivery posted to the main thread.
        NimServer.deliver(MessageBuilder.createTextMessage("u1001", SessionTypeEnum.P2P, "你好呀"), "u1001");
        idleMainLooper();
        return main.get();
    }

    @Test
    public void dump() throws Exception {
        MainActivity activity = start();
        // The activity's window is written first, then each dialog that is still showing, each
        // under a "-- dialog" header. getShownDialogs can also list dialogs that were shown
        // earlier, hence the isShowing check.
        try (PrintWriter out = new PrintWriter(new File(OUT, "main_view.txt"), "UTF-8")) {
            dump(activity.getWindow().getDecorView(), "", out);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                out.println("-- dialog " + dialog.getClass().getSimpleName());
                dump(dialog.getWindow().getDecorView(), "", out);
            }
        }
        System.out.println("start: wrote " + new File(OUT, "main_view.txt").getAbsolutePath());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void png() throws Exception {
        View root = start().getWindow().getDecorView();
        // Measuring and laying out at exactly the bitmap's size makes the drawing fill the 1080 by
        // 2340 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(OUT, "main.png"))) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: wrote " + new File(OUT, "main.png").getAbsolutePath());
    }

    /**
     * Writes one line per view, indented two spaces per level: the simple class name, then "
     * #entry" for an id that has a resource name, " (invisible)", " [selected]" and any non-empty
     * text in quotes. A GONE view is skipped together with its whole subtree, while an INVISIBLE
     * one is listed and its children are still walked.
     */
    private static void dump(View v, String indent, PrintWriter out) {
        if (v.getVisibility() == View.GONE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids without a resource entry, such as generated ids, make getResourceEntryName
            // throw; the id is then left off the line.
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (v.getVisibility() == View.INVISIBLE) line.append(" (invisible)");
        if (v.isSelected()) line.append(" [selected]");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
