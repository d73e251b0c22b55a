// Stand-in de Minecraft 1.20.1.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /** ZP */
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
