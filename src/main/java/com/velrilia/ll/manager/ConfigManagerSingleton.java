/*
 * Lazily created singleton ConfigManager that keeps the application context and fills the app
 * field itself before first use.
 */
package com.velrilia.ll.manager;

import android.content.Context;

import com.velrilia.ll.MyApp_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigManagerSingleton extends ConfigManager {

	public static ConfigManagerSingleton instance;
	private Context context_;

	public static ConfigManagerSingleton getInstance_(Context context) {
		if (instance == null) {
			// Build the singleton without a view-change notifier, then restore the previous one
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
					.replaceNotifier(null);
			// Uses the application context rather than the caller's own context.
			instance = new ConfigManagerSingleton(context.getApplicationContext());
			// Must run before the path and server methods, since they dereference myApp.
			instance.initMyApp();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	public ConfigManagerSingleton(Context context) {
		this.context_ = context;
	}

	public final void initMyApp() {
		myApp = MyApp_.getInstance();
	}
}
