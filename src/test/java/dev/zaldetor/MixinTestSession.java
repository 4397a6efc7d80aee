package dev.zaldetor;

import net.minecraftforge.fml.loading.MixinLauncher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Loads the test classes through the loader stand-in, so the mixins are in force.
public final class MixinTestSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(MixinLauncher.loader());
		} catch (ReflectiveOperationException e) {
			// A failed Mixin boot stops the session rather than letting tests run on unwoven
			// classes.
			throw new IllegalStateException(e);
		}
	}
}
