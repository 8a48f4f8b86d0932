/*
 * Shows an image at full size in a scrollable window, lets the user shear it vertically with a
 * slider, and then writes the sheared result back over the same file. The constructor reads the
 * file once into readImage. Each slider change (stateChanged) draws a sheared copy of readImage
 * into a new buffer and swaps it into image_button as a Zoom component. Pressing the apply button
 * (actionPerformed) reads the file again, applies the same shear, overwrites the file as JPG and
 * disposes the window. The label and the apply button are created by the panel helpers, so those
 * helpers must run before any listener fires.
 */
package prirorex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Straighten extends JFrame  implements ChangeListener, ActionListener{
	JLabel label;
	JSlider slider;
	int fontsize=20;//数値のフォントサイズ
	JButton image_button;
	Rectangle rect;
	JButton decision;
	String filename;
	/**
	 * The image as read in the constructor. Every preview shears this original rather than the
	 * previous preview, so moving the slider back and forth never piles up shear.
	 */
	BufferedImage readImage = null;
	/**
	 * The image size, reused as the size of every sheared buffer, so anything shifted beyond these
	 * bounds is cut off.
	 */
	int width =0;
	int height=0;
	/**
	 * Vertical shear per slider step. At the slider limits of ±10 the factor is ±0.01, which is
	 * one pixel of vertical shift per 100 pixels of x.
	 */
	double Affine=0.001;
	Straighten(String filename){

		this.filename=filename;
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		rect = env.getMaximumWindowBounds();
		slider = slider();//スライダー作成
		slider.addChangeListener(this);
		JPanel p = slider_panel(rect);
		// The panel returned here is never added to the frame. The call is still needed because it
		// creates label, which both listeners write to, so it must run before any slider or button
		// event.
		slider_num_panel(rect);
		// decision is created inside slider_panel, so this must come after that call or it throws
		// NullPointerException.
		decision.addActionListener(this);
		try{
			  readImage = ImageIO.read(new File(filename));
		}catch(Exception e){
			e.printStackTrace();
			readImage = null;
		}

	    // If reading failed, there is nothing to show, so the window is not built.
	    if(readImage == null) return;
	    width = readImage.getWidth( );
	    height = readImage.getHeight( );
		try {
			// ScaleJPG.scale is passed the file name as both its first and fifth argument,
			// together with the width and a height 100 larger. Any exception it throws is only
			// printed, and construction goes on with the readImage already read.
			ScaleJPG.scale(filename, width, height+100, filename, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 1:1で拡大・縮小をせずに描く
	    Zoom zoom = new Zoom(readImage, 0, 0, width, height, 0,0, width, height);
	    image_button =new JButton();
	    image_button.setBackground(Color.blue);
	    image_button.add(zoom);
		// The button and its panel are twice the usable screen height, while the scroll pane below
		// is one screen tall, so the image area scrolls vertically by 1000 pixels per arrow step.
		image_button.setPreferredSize(new Dimension(rect.width , (rect.height)*2 ));
		JPanel main_panel = new JPanel();
		main_panel.setPreferredSize(new Dimension(rect.width ,(rect.height)*2 ));
		main_panel.add(image_button);
		JScrollPane scrollpane = new JScrollPane(main_panel);
		scrollpane.getVerticalScrollBar().setUnitIncrement(1000);
		scrollpane.setPreferredSize(new Dimension(rect.width , rect.height));
		scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		add(scrollpane,BorderLayout.CENTER);

		getContentPane().add(p, BorderLayout.PAGE_START);//スライダーと適用ボタン
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds( 0, 0, rect.width , rect.height );
		setTitle( "タイトル" );
		setVisible(true);
	}

	public JPanel slider_num_panel(Rectangle rect){
		JPanel pl = new JPanel(new BorderLayout());
		pl.setPreferredSize(new Dimension(250 , (rect.height)-200 ));
		label = new JLabel();
		label.setText( "値：" + slider.getValue() );
		label.setFont( new Font("", Font.BOLD, fontsize ) );
		label.setForeground( Color.WHITE );
		label.setBackground( Color.black);
		pl.setBackground( Color.black);
		pl.add(label, BorderLayout.CENTER );
		return pl;
	}


	public JPanel slider_panel(Rectangle rect){
		decision = new JButton("<html>適<br>用");
		decision.setPreferredSize(new Dimension(100 , 100 ));
		decision.setBorder(new LineBorder(Color.gray, 10, true));
		decision.setBackground(Color.white);
		decision.setForeground(Color.black);
		decision.setOpaque(true);
		decision.setBorderPainted(false);
		decision.setFont( new Font("", Font.BOLD, 20 ) );

		JPanel p = new JPanel(new BorderLayout());
		p.setPreferredSize(new Dimension(rect.width , 100 ));
		p.setForeground(Color.WHITE);
		p.setBackground(Color.black);
		p.add(slider,BorderLayout.CENTER);
		p.add(decision,BorderLayout.EAST);
		return p;
	}

	//スライサー
	public JSlider slider(){
		slider = new JSlider(JSlider.HORIZONTAL,-10,10,0);//向き,最小値,最大値,初期値
		slider.setPreferredSize(new Dimension(800 , 50 ));
		slider.setFont( new Font("", Font.BOLD, fontsize ) );
		slider.setPaintTicks( true );
		slider.setMajorTickSpacing( 1 );
		// With snapping and a tick spacing of 1, the value is always a whole number from -10 to
		// 10, so the shear can take only 21 distinct values.
		slider.setSnapToTicks( true );
		slider.setLabelTable(slider. createStandardLabels(1));
		slider.setPaintLabels( true );
		slider.setForeground( Color.WHITE );
		slider.setBackground( Color.black);
		return slider;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		label.setText( "値：" + slider.getValue() );
		System.out.println( "値：" + slider.getValue() );

	    // A new TYPE_INT_RGB buffer starts with every pixel zero, so any area the sheared image
	    // does not cover shows as black.
	    BufferedImage bdest = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
	    Graphics2D g = bdest.createGraphics();
		// getShearInstance(0, s) maps (x, y) to (x, y + s·x). For example, a value of 5 gives s =
		// 0.005, so the pixel at x = 1000 is drawn 5 pixels lower; negative values lift the right
		// side instead.
		AffineTransform at=AffineTransform.getShearInstance(0,Affine*slider.getValue());
	    g.drawRenderedImage(readImage,at);
	    if (at != null)
	    	g.setTransform(at);
	    Zoom zoom = new Zoom(bdest, 0, 0, width, height, 0,0, width, height);
	    // Removing the previous Zoom before adding the new one keeps exactly one preview inside
	    // the button, and validate lays out the new child.
	    image_button.removeAll();
	    image_button.add(zoom);
	    image_button.validate();
		setVisible(true);


	}

	public static void main(String[] args) {
		new Straighten("C:/11_workspace_timecard/tasuki21/src/prirorex21/入門経済学　ステイグリッツ0006.jpg");
	}
	@Override
	public void actionPerformed(ActionEvent e) {
	  //適用ボタンが押された時
		if(decision==e.getSource()){
			BufferedImage bsrc = null;
			try {
				// The file is read again instead of reusing readImage, so the saved result is the
				// file's current content sheared by the same factor as the preview.
				bsrc = ImageIO.read(new File(filename));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			BufferedImage bdest = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
		    Graphics2D g = bdest.createGraphics();
		    label.setText( "actionPerformed値：" + slider.getValue() );
		    System.out.println( "actionPerformed値：" + 0.0001*slider.getValue() );
			AffineTransform at=AffineTransform.getShearInstance(0,Affine*slider.getValue());
		    g.drawRenderedImage(bsrc,at);
		    if(at!=null)g.setTransform(at);
		    try {
				// The write replaces the pixels of the file that was opened. A write failure is
				// only printed, and the window is disposed regardless.
				ImageIO.write(bdest, "JPG", new File(filename));
			} catch (IOException e1) {
				e1.printStackTrace();
			}


			this.dispose();

		}
	}


}
