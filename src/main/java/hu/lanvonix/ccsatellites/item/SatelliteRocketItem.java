/*
 * Item whose use launches a GPS satellite at the user's position, and outside the method_7337 case
 * also requires an advanced computer taken from the user; all of this runs only when the world is
 * a class_3218.
 */
package hu.lanvonix.ccsatellites.item;

import hu.lanvonix.ccsatellites.satellite.Satellite;
import hu.lanvonix.ccsatellites.satellite.SatelliteService;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public final class SatelliteRocketItem extends class_1792 {
    public SatelliteRocketItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world instanceof class_3218 serverWorld) {
            if (!user.method_7337()) {
                // The computer check comes before the rocket is shrunk: when
                // consumeAdvancedComputer returns false the player gets a message, method_22431 is
                // returned and neither the rocket nor a satellite is spent.
                if (!SatelliteService.consumeAdvancedComputer(user)) {
                    user.method_7353(class_2561.method_43471("message.cc_satellites.launch_no_computer"), true);
                    return class_1271.method_22431(stack);
                }
                stack.method_7934(1);
            }

            // No name is given, so the status message uses the name on the satellite
            // SatelliteService returns.
            Satellite satellite = SatelliteService.launchGpsSatellite(serverWorld, user.method_24515(), null, user);
            user.method_7353(class_2561.method_43469("message.cc_satellites.satellite_launched", satellite.name()), true);
        }
        return class_1271.method_22427(stack);
    }
}
