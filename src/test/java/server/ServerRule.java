package server;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import core.kit.common.network.api.ApiClient;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Starts the server stand-in on a free port with a temp data folder; requests run synchronously. */
public class ServerRule extends ExternalResource {
    public StubServer server;
    private File data;

    @Override
    protected void before() throws Throwable {
        data = Files.createTempDirectory("stub-data").toFile();
        server = new StubServer(data, 0);
        ApiClient.setBaseUrl(server.getBaseUrl());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        server.stop();
        ApiClient.setBaseUrl(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Gives the stand-in the answer (a file under its data folder) for path. */
    public void give(String path, String json) throws Exception {
        File f = new File(data, path.endsWith(".json") || path.contains(".") ? path : path + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public void give(String path, byte[] bytes) throws Exception {
        File f = new File(data, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
    }

    /** A 1x1 PNG, for pictures the stand-in serves. */
    public static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** The last request's body. */
    public String lastBody() {
        return server.getRequests().get(server.getRequests().size() - 1).body;
    }
}
