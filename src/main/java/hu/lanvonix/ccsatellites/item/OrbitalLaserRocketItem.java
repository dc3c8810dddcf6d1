/*
 * Item whose use launches a laser platform through SatelliteService at the user's position; the
 * launch and message happen only when the world is a class_3218, otherwise the stack comes back
 * untouched.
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

public final class OrbitalLaserRocketItem extends class_1792 {
    public OrbitalLaserRocketItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world instanceof class_3218 serverWorld) {
            // Unless method_7337 reports true, one rocket is used up per launch; unlike the GPS
            // rocket, no extra material is checked here.
            if (!user.method_7337()) {
                stack.method_7934(1);
            }

            // No name is supplied, so the message shows whatever name the returned satellite
            // carries; the user is passed along as the launching player.
            Satellite satellite = SatelliteService.launchLaserPlatform(serverWorld, user.method_24515(), null, user);
            user.method_7353(class_2561.method_43469("message.cc_satellites.laser_launched", satellite.name()), true);
        }
        return class_1271.method_22427(stack);
    }
}
