// Server API stand-in.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    /**
     * Gives the JDK global logger, unlike Bukkit, which gives the server's logger.
     */
    public static Logger getLogger() { return Logger.getGlobal(); }
}
