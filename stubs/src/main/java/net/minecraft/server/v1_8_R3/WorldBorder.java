// Stand-in for the server's world border: a centre and a size, which may move to another size.
package net.minecraft.server.v1_8_R3;

public class WorldBorder {

	double centerX, centerZ, size, targetSize;
	long time;

	public void setSize(double size) {
		this.size = size;
		this.targetSize = size;
		this.time = 0;
	}

	public void transitionSizeBetween(double from, double to, long time) {
		this.size = from;
		this.targetSize = to;
		this.time = time;
	}

	public void setCenter(double x, double z) {
		this.centerX = x;
		this.centerZ = z;
	}

}
