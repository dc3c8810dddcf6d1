package hu.lanvonix.ccsatellites.satellite;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One satellite in orbit. laser is true for an orbital laser platform, false for a GPS satellite.
 */
public record Satellite(UUID id, String name, String owner, String dimension, double x, double y, double z,
                        long launchedAt, boolean laser) {
    /**
     * The components in order, under the same keys SatelliteState writes to NBT. A Lua table
     * cannot hold a UUID, so the id goes in as its string.
     */
    public Map<String, Object> toLuaTable() {
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("id", id.toString());
        table.put("name", name);
        table.put("owner", owner);
        table.put("dimension", dimension);
        table.put("x", x);
        table.put("y", y);
        table.put("z", z);
        table.put("launchedAt", launchedAt);
        table.put("laser", laser);
        return table;
    }
}
