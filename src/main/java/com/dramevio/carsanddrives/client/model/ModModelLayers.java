/*
 * Defines model layer locations in the carsanddrives namespace, one per vehicle or block model,
 * all on the layer named main.
 */
package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

public class ModModelLayers {

    /**
     * The constants are built during class initialisation, so the first access to any one of them
     * creates all fifteen.
     */
    public static final ModelLayerLocation MODEL_313 = create("313");
    public static final ModelLayerLocation aackertscar = create("aackertscar");
    public static final ModelLayerLocation BLUE_CAR = create("blue_car");
    public static final ModelLayerLocation CAR = create("car");
    public static final ModelLayerLocation FERFARI = create("ferfari");
    public static final ModelLayerLocation JEEP = create("jeep");
    public static final ModelLayerLocation MINECEDES = create("minecedes");
    public static final ModelLayerLocation OLD_CAR = create("old_car");
    public static final ModelLayerLocation OLD_RACE_CAR = create("old_race_car");
    public static final ModelLayerLocation TRUCK = create("truck");
    public static final ModelLayerLocation VAN = create("van");
    public static final ModelLayerLocation YELLOW_CAR = create("yellow_car");
    public static final ModelLayerLocation TRAFFIC_LIGHT = create("traffic_light");
    public static final ModelLayerLocation ROAD_SIGN = create("road_sign");
    public static final ModelLayerLocation MODEL_BLOCK = create("model_block");

    /**
     * Builds carsanddrives:<name> on layer main; for example create("van") yields path van and
     * layer main, and two equal names would give equal locations that clash as registry keys.
     */
    private static ModelLayerLocation create(String name) {
        return new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", name), "main"
        );
    }
}
