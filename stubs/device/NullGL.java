package device;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL: a GL10 that draws nothing. Under Robolectric no GL thread gets
 * a surface, so the start and the tests hand this to GameRenderer as the GL thread would.
 */
public final class NullGL {

	private NullGL() {
	}

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == int.class)
						return 0;
					if (type == boolean.class)
						return false;
					return null;
				});
	}
}
