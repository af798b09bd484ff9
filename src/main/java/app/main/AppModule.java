package app.main;

import com.valtavo.vpntwelve.MyApp;

import di.AppComponent;

/**
 * Keeps the application instance for the component.
 */
public final class AppModule implements AppComponent {
    public final MyApp app;

    public AppModule(MyApp myApp) {
        this.app = myApp;
    }
}
