package com.drasarel.completemindfulness.activity;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The application: holds the one video cache proxy that the video player streams through.
 */
public class App extends Application {

	private HttpProxyCacheServer proxy;

	/**
	 * Synchronized on the class, so concurrent first calls build only one proxy. Any context
	 * works, since the proxy lives on the application.
	 */
	public static synchronized HttpProxyCacheServer getProxy(Context context) {
		App app = (App) context.getApplicationContext();
		if (app.proxy == null) {
			app.proxy = new HttpProxyCacheServer(app);
		}
		return app.proxy;
	}
}
