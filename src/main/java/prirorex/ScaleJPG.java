/*
 * Applies a shear transform to an image drawn onto a new fixed-size RGB canvas. scale does the
 * drawing, and main reads a sample image only to size the canvas before calling it.
 */
package prirorex;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * Graphics2D#drawRenderedImageメソッドにより画像をせん断変換して描画
 */
public class ScaleJPG extends JFrame {

	/**
	 * The shear maps (x, y) to (x + shx*y, y + shy*x), so with shy -0.6 a pixel at x 100 moves 60
	 * pixels up. Anything pushed outside the width-by-height canvas is clipped, and uncovered
	 * canvas areas stay black.
	 */
	public static void scale(String src, int width, int height, String dest,double shx,double shy) throws IOException {

		// ファイルから画像を読み込んでBufferedImageへ
		BufferedImage bsrc = ImageIO.read(new File(src));

		// widthとheightで表したサイズの空のBufferedImageを作成
		BufferedImage bdest = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_RGB);

		// Graphics2Dを取得
		Graphics2D g = bdest.createGraphics();

		// shxとshyを引数に取り、せん断変換を作成
		AffineTransform at = AffineTransform.getShearInstance(shx, shy);

		g.drawRenderedImage(bsrc, at);
		if (at != null) {
			g.setTransform(at);
		}
	}

	public static void main(String[] args) {
        BufferedImage readImage = null;
        final String filename2 = "C:/11_workspace_timecard/tasuki21/src/prirorex21/入門経済学　スティグリッツ0006.jpg";
        final String filename = "C:/11_workspace_timecard/tasuki21/src/prirorex21/test.jpg";
        try {
			readImage = ImageIO.read(new File(filename));
		} catch (Exception e) {
			e.printStackTrace();
			readImage =null;
		}
		if(readImage == null) return;
		int width = readImage.getWidth();
		int height = readImage.getHeight();

		try {
			// The canvas keeps the source width and adds 100 rows. shx 0 leaves x unchanged, and
			// shy -0.6 lifts each column by 0.6 of its x position.
			scale(filename, width, height+100, filename2,0,-0.6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



}
