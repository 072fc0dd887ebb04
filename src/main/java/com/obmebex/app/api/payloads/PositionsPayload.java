/*
 * Reply to fetchPositions, holding the positions list.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Position;

import java.util.List;

public class PositionsPayload {

    private List<Position> positions;

    public List<Position> getPositions() {
        return positions;
    }
}
