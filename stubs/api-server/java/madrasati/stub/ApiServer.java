package madrasati.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stand-in for the school web API that the app's Retrofit clients, uploads and downloads call: a
 * small working replacement on the JDK's built-in HTTP server, listening on a loopback port. Its
 * in-memory store is seeded from stubs/api-server/data.json; answers are computed from the
 * request and the store. Endpoints live in one *Handlers class per area in this package; each has
 * a {@code static void register(Router router)} and is found here by its name.
 * Run alone: {@code java -cp <gson>:<classes> madrasati.stub.ApiServer 8080 [data.json]}.
 */
public final class ApiServer {
    private final HttpServer httpServer;
    private final Store store;

    private ApiServer(HttpServer httpServer, Store store) {
        this.httpServer = httpServer;
        this.store = store;
    }

    /** Starts the server on the given loopback port (0 = any free port), seeded from data.json. */
    public static ApiServer start(int port) {
        return start(port, Store.defaultDataFile());
    }

    public static ApiServer start(int port, Path dataFile) {
        try {
            Store store = Store.load(dataFile);
            Router router = new Router(store);
            for (Class<?> area : handlerClasses()) {
                area.getDeclaredMethod("register", Router.class).invoke(null, router);
            }
            HttpServer httpServer = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            httpServer.createContext("/", router);
            httpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread worker = new Thread(runnable, "api-stand-in");
                worker.setDaemon(true);
                return worker;
            }));
            httpServer.start();
            return new ApiServer(httpServer, store);
        } catch (Exception e) {
            throw new IllegalStateException("API stand-in failed to start", e);
        }
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ : the value for the system property madrasati.api. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        httpServer.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(server.baseUrl());
    }

    /**
     * The folder or jar this class was loaded from. A class loader that gives no code source (as
     * Robolectric's sandbox) still finds the class file, whose URL names it.
     */
    private static File codeLocation() throws IOException, URISyntaxException {
        java.security.CodeSource source = ApiServer.class.getProtectionDomain().getCodeSource();
        if (source != null && source.getLocation() != null) {
            return new File(source.getLocation().toURI());
        }
        String classFile = ApiServer.class.getName().replace('.', '/') + ".class";
        java.net.URL url = ApiServer.class.getClassLoader().getResource(classFile);
        if (url == null) throw new IOException("class file of ApiServer not found");
        String text = url.toString();
        if (text.startsWith("jar:")) {
            return new File(new java.net.URI(text.substring("jar:".length(), text.indexOf("!/"))));
        }
        return new File(new java.net.URI(text.substring(0, text.length() - classFile.length())));
    }

    /** The classes of this package whose names end in "Handlers", sorted by name. */
    private static List<Class<?>> handlerClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        String packagePath = ApiServer.class.getPackage().getName().replace('.', '/');
        File location = codeLocation();
        List<String> names = new ArrayList<>();
        if (location.isDirectory()) {
            try (var files = Files.list(location.toPath().resolve(packagePath))) {
                files.forEach(file -> names.add(file.getFileName().toString()));
            }
        } else {
            try (JarFile jar = new JarFile(location)) {
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(packagePath + "/") && name.indexOf('/', packagePath.length() + 1) < 0) {
                        names.add(name.substring(packagePath.length() + 1));
                    }
                }
            }
        }
        names.sort(null);
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith("Handlers.class")) {
                classes.add(Class.forName(ApiServer.class.getPackage().getName() + "."
                        + name.substring(0, name.length() - ".class".length())));
            }
        }
        return classes;
    }
}
