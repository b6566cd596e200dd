/*
 * Holds no state and exposes one shared instance through its holder.
 */
package ads;

public final class StatsRegistry {

    // 静态内部类单例
    public static final class RegistryInstance {
        public static final StatsRegistry instance = new StatsRegistry();
    }
}
