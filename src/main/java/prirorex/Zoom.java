package prirorex;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Draws a chosen source rectangle of an image into a chosen destination rectangle, either as a
 * component or as an icon.
 */
public class Zoom extends JComponent implements Icon{


	private static final long serialVersionUID = 1L;
	private BufferedImage icon = null;
	BufferedImage readImage;
	int x1, y1, x2, y2, sX, sY, eX, eY;
	int w, h;
	private double scale = 1.0;
	/**
	 * BufferedImageの指定領域を指定領域に描画する。
	 *
     * @param readImage 描画するBufferedImage
     * @param x1 描画先の領域
     * @param y1 同上
     * @param x2 同上
     * @param y2 同上
     * @param sX 元画像の領域
     * @param sY 同上
     * @param eX 同上
     * @param eY 同上
     */
	public Zoom(BufferedImage readImage, int x1, int y1, int x2, int y2, int sX, int sY, int eX, int eY
			){
		this.readImage = readImage;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.sX = sX;
		this.sY = sY;
		this.eX = eX;
		this.eY = eY;

	}

	/**
	 * 拡大縮小して描画
	 *
     * @param g 画像領域を持つグラフィクス
     */
	@Override
	public void paintComponent(Graphics g ) {
		Graphics2D g2 = (Graphics2D)g;
		AffineTransform at = g2.getTransform();

		// scale stays 1.0, so this leaves the drawing at its original size; the saved transform is
		// restored afterward so later painting is not affected.
		g2.scale(scale, scale);
		g2.drawImage(readImage, x1, y1, x2, y2, sX, sY,eX,eY, this);
		g2.setTransform(at);

	}

	/**
	 * アイコン描画
	 *
	 * <p>ボタンにセットするアイコン描画。
	 *
     * @param c 描画領域のComponent
     * @param g 画像領域を持つグラフィクス
     * @param x アイコン描写の隅のX座標
     * @param y アイコン描写の隅のY座標
     */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D)g;
		AffineTransform at = g2.getTransform();

		// w and h are never assigned, so the icon is drawn and sized as 0 x 0.
		g2.drawImage(readImage, x, y, w, h, c);
		g2.setTransform(at);
	}

	@Override
	public int getIconWidth() {
		return w;
	}
	@Override
	public int getIconHeight() {
		return h;
	}
}
