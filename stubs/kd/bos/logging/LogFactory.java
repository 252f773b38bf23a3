// Stands in for the host platform's log factory: each {} is replaced by the next argument and the
// message is handed on to java.util.logging.
package kd.bos.logging;

import java.util.logging.Logger;

public class LogFactory {
    public static Log getLog(Class<?> clazz) {
        Logger logger = Logger.getLogger(clazz.getName());
        return (format, args) -> logger.info(String.format(format.replace("{}", "%s"), args));
    }
}
