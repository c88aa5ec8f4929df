package com.microblink.geometry.quadTransform;

import com.microblink.geometry.Quadrilateral;

/**
 * Maps a quadrilateral from one coordinate system to another, e.g. from camera frame coordinates to view coordinates.
 */
public interface IQuadTransformer {

    /**
     * @param quad quadrilateral in the source coordinates
     * @return a new quadrilateral in the target coordinates
     */
    Quadrilateral transformQuad(Quadrilateral quad);
}
