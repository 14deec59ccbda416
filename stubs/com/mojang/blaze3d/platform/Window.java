// Stand-in for Minecraft 1.20.1's Window: a real GLFW window on GLFW's null platform (no display, no graphics API).
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

public class Window {
    private final long handle;
    private final int[] windowed = new int[4];

    public Window(int width, int height) {
        // Initializes GLFW itself, which Minecraft leaves to start-up code run before its Window
        // is built.
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, "Minecraft 1.20.1", 0, 0);
    }

    public long m_85439_() { return handle; }

    public boolean m_85440_() { return GLFW.glfwGetWindowMonitor(handle) != 0; }

    public void m_85438_() {
        if (m_85440_()) {
            GLFW.glfwSetWindowMonitor(handle, 0, windowed[0], windowed[1], windowed[2], windowed[3], GLFW.GLFW_DONT_CARE);
            return;
        }
        int[] a = new int[1], b = new int[1];
        GLFW.glfwGetWindowPos(handle, a, b);
        windowed[0] = a[0];
        windowed[1] = b[0];
        GLFW.glfwGetWindowSize(handle, a, b);
        windowed[2] = a[0];
        windowed[3] = b[0];
        long monitor = GLFW.glfwGetPrimaryMonitor();
        GLFWVidMode mode = GLFW.glfwGetVideoMode(monitor);
        GLFW.glfwSetWindowMonitor(handle, monitor, 0, 0, mode.width(), mode.height(), mode.refreshRate());
    }

    private int[] size() {
        int[] width = new int[1], height = new int[1];
        GLFW.glfwGetWindowSize(handle, width, height);
        return new int[] {width[0], height[0]};
    }

    public int m_85445_() { return size()[0]; }

    public int m_85446_() { return size()[1]; }
}
