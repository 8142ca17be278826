/*
 * Nested-scroll connection whose two overrides build their result from available, one part per
 * axis flag. The dx part is kept only when horizontal is true and the dy part only when vertical
 * is true; the other part becomes 0. f does this for offsets and d does it for velocities.
 */
package app.ui.scroll;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;
import androidx.compose.ui.unit.VelocityKt;
import m5.d;

public final class AxisLockNestedScrollConnection implements NestedScrollConnection {
	public final boolean horizontal;
	public final boolean vertical;

	public AxisLockNestedScrollConnection(
			boolean horizontal, boolean vertical
	) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	// For source 2 only the unlocked axes are taken over; any other source takes nothing.
	@Override
	public final long f(int source, long consumed, long available) {
		long target;
		if (source == 2) {
			{
				// Example: with horizontal true, vertical false and available (dx 5, dy 8), the
				// result is (5, 0).
				float dx = !this.horizontal
						? 0.0f
						: Offset.e(available);
				float dy = !this.vertical
						? 0.0f
						: Offset.f(available);
				target = OffsetKt.a(dx, dy);
			}
		} else {
			target = Offset.b;
		}
		return target;
	}

	@Override
	public final Object d(long consumed, long available, d continuation) {
		// Unlike f, this applies on every call, with no source check.
		float dx = !this.horizontal
				? 0.0f
				: Velocity.b(available);
		float dy = !this.vertical
				? 0.0f
				: Velocity.c(available);
		return new Velocity(VelocityKt.a(dx, dy));
	}
}
