/*
 * Loads a page image, finds each horizontal text line by scanning pixel rows, and shows every line
 * enlarged in a scrolling window. The constructor does everything in one pass: it reads two
 * integer margins from a properties file, reads the image into an ARGB array, then runs a
 * two-state row scan. The flag and pixel counters driving that scan are instance fields shared
 * across rows. Each detected line is cut into split equal horizontal pieces, and each piece
 * becomes a button holding a Zoom built from the computed bounds. The buttons are stacked in a
 * FlowLayout panel whose height is summed as pieces are added.
 */
package prirorex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 *
 * 横書きの画像を行ごとに切り取り、拡大して表示する
 *
 */
public class HorizontalWriting extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;

	/**
	 * Running sum of piece heights plus one pixel each for the FlowLayout gap. It becomes the
	 * panel's preferred height and is reset to zero after the frame is shown.
	 */
	int main_panel_higth=0;//メインパネルの高さ
	/**
	 * Parsed as an int and subtracted from each piece's left edge, so a piece reaches that many
	 * pixels back into its left neighbour.
	 */
	String kabuse_haba;//かぶせ幅
	/**
	 * Pixels added above the top and below the bottom of each detected line; a non-integer value
	 * makes Integer.parseInt throw when the first line is found.
	 */
	String h_ue_haba = null;//行の上下に加える余白
	int h = 0;
	int line_top_y;//切り取る行の上端
	int line_bottom_y;//切り取る行の下端
	JButton button = new JButton();//ボタン
	/**
	 * true while looking for a line's top edge, false while looking for its bottom edge.
	 */
	boolean flag = true;//行読み取りのフラグトリガー
	int brack_count = 0;//行上端探索中の黒ピクセル数
	int non_brack_count = 0;//行上端探索中の非黒ピクセル数
	int white_count = 0;//行下端探索中の白ピクセル数
	int non_white_count = 0;//行下端探索中の非白ピクセル数
    BufferedImage readImage = null;
    JPanel main_panel = new JPanel(new FlowLayout(FlowLayout.CENTER,1,1));//メイン　パネル

    JButton control = new JButton("10");
    /**
     * Pixels are compared as signed ARGB ints: with full alpha, black is the most negative value
     * and white is -1, so a value below this threshold counts as dark. The scan negates both
     * sides, which keeps the same meaning.
     */
    int Boundary_of_the_RGB_black_and_white = -3000000;
    /**
     * A row opens a line once its dark pixels exceed this fraction of the width, for example more
     * than 50 of 1000.
     */
    double boundaries_of_the_percentage_of_RGB_white = 0.05;
    /**
     * A row closes a line once its light pixels exceed this fraction of the width, for example
     * more than 990 of 1000.
     */
    double boundaries_of_the_percentage_of_RGB_brack = 0.99;
    int height = 0;//JPG画像の縦幅
    int split = 0;//倍率
    int verchal_scrol_widht = 20;
	int frame_width = 0;//フレーム幅

	public HorizontalWriting(String path,int magnification){
		SwingUtilities.updateComponentTreeUI(this);
		Properties prop = new Properties();
		InputStream in;

		try {
			in = new FileInputStream("./resource/prop1.properties");
			try (in) { prop.load(in); }
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		kabuse_haba = prop.getProperty("kabuse_haba", "0");//プロパティから値を取得
		h_ue_haba = prop.getProperty("h_ue_haba", "0");//プロパティから値を取得

		System.out.println("kabuse_haba:"+kabuse_haba);
		int lateral_margin = 0; //横幅の余白
		GraphicsEnvironment env;
		Rectangle rect;
		env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// Usable screen area. Its width sets the display width of every piece, and its full size
		// sets the frame bounds.
		rect = env.getMaximumWindowBounds();//画面の表示可能領域を取得

		System.out.println("frame_width："+frame_width);
		System.out.println("path=="+path);
		//1.画像の読み込み
	try {
		readImage = ImageIO.read(new File(path));
	} catch (Exception e) {
		e.printStackTrace();
		readImage =null;
	}
	// With no image, the constructor returns before any component is added or the frame is shown.
	if(readImage == null) return;//読み込めない画像は表示しない
		//2.読み込んだ画像の横幅縦幅を取得
		int width = readImage.getWidth();
		height = readImage.getHeight();
		//3.画像のRGB値配列の領域を確保
        final int[] rgbArray = new int[width*height];

        //4.画像のRGB値を配列に保存
        final int offset = 0;
        final int scansize = width;
        split = magnification;//倍率
        System.out.println("split=="+split);
        // Copies all pixels row by row, so pixel (x, y) sits at index y*width + x.
        readImage.getRGB(0, 0, width, height, rgbArray, offset, scansize);

                for(int j=0;j<width;j++){
                }
			System.out.println();

        //5.RGB値配列から各ピクセルの色の探索
        for(int i=0; i< height; i++){
            for(int j=0; j<width; j++){
                //RGB値取得
                final int rgb = rgbArray[i*width+j];

                if( flag){
                    if(rgb*(-1)>Boundary_of_the_RGB_black_and_white*(-1) ){//RGB値が白か黒か判定

                        brack_count++;//黒ピクセル

                    } else {
                    	non_brack_count++;//非黒ピクセル
                    }
                    if(brack_count>width*boundaries_of_the_percentage_of_RGB_white){//黒ピクセルが一定割合を超えたら行の上端
                    	line_top_y = i - Integer.parseInt(h_ue_haba);//スライス(切り取り)の上端、プロパティから取ってくる
                    	flag = false;
                    	// Leaving the row at once means the bottom search starts on the next row.
                    	break;//jループ抜け
                    }
                }
                   else{

                    if(rgb*(-1)<Boundary_of_the_RGB_black_and_white*(-1) ){//RGB値が白か黒か判定

                        white_count++;//白ピクセル

                    } else {
                        non_white_count++;//非白ピクセル
                    }
                    if(white_count>width * boundaries_of_the_percentage_of_RGB_brack){//白ピクセルが一定割合を超えたら行の下端

                    	white_count = 0;
                    	non_white_count = 0;
                    	line_bottom_y = i + Integer.parseInt(h_ue_haba);//スライス(切り取り)の下端、プロパティから取ってくる
                    	/* 行の切り取り*/

                        int j2 =split;

                        // Pieces run left to right. j2 equals split+1-split2, so the source x
                        // range is width*(split2-1)/split to width*split2/split, with the start
                        // moved left by kabuse_haba; for split 2 and width 1000 that gives 0–500
                        // and 500–1000. The display height is the line height times split times
                        // screen width over image width, so a 40-pixel line with split 2 on a
                        // 1440-wide screen becomes 115 pixels.
                        for(int split2=1;split2<=split;split2++){
                        	Zoom c = new Zoom(readImage,0,0,rect.width-33,(int)((line_bottom_y-line_top_y)*split*((double)rect.width/width)),(int)(
                        			width-width*((double)j2/split)) +lateral_margin-Integer.parseInt(kabuse_haba) ,line_top_y,(int)(width* ((double)split2/split)),line_bottom_y );


                        	button = new JButton();
                        	// frame_width takes the usable screen height. That value minus
                        	// verchal_scrol_widht later sets the preferred width of the scroll
                        	// pane and the panel, and it stays 0 if no line is found.
                        	frame_width = rect.height;
                         	button.setPreferredSize(new Dimension(rect.width-33,(int)((line_bottom_y-line_top_y)*split*((double)rect.width/width))));
                        	main_panel_higth = main_panel_higth + (int)((line_bottom_y-line_top_y)*split*((double)rect.width/width))+1;//メインパネルの高さ

                         	button.setBackground(Color.white);
                        	button.setMargin(new Insets(0, 0, 0, 0));
                        	button.setBorderPainted(false);
                        	button.setOpaque(true);
                        	button.add(c);

                        	main_panel.add(button);
                        	--j2;
                       	}//split_Loop

                        // Resetting the flag lets later rows search for the top of the next line;
                        // a line still open at the last row is never shown.
                        flag = true;//切り取り完了したから、フラグを元に戻す
                    	break;//jループ抜け
                    }
                   }
            }
            white_count=0;
            non_white_count=0;
            brack_count=0;
            non_brack_count=0;

        }



        JScrollPane scrollpane = new JScrollPane(main_panel); //スクロールパネルに、パネルを貼り付け
        // The preferred height of 0 does not limit the view, because BorderLayout.CENTER stretches
        // the scroll pane to fill the frame.
        scrollpane.setPreferredSize(new Dimension( frame_width - verchal_scrol_widht,0 ));//スクロールパネルの幅設定
        scrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);//スクロールバーの表示
        control.addActionListener(this); //コマンド実行ボタン


        //以下、メインパネルの設定
        setLayout(new BorderLayout());//パネルの表示方法指定
                add(scrollpane,BorderLayout.CENTER);//スクロールパネルの追加

                //アイコン設定
                ImageIcon icon = new ImageIcon("./resource/img/prirorex21.jpg");
                setIconImage(icon.getImage());

                //画面タイトル設定
                setTitle( path +"【"+ split+"倍】"+   '\u0013');//タイトルに倍率を表示させる

                //フレームの大きさを設定
                setBounds(0,0 ,rect.width,rect.height);

                setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                // The summed height gives the panel the extent the scroll pane scrolls through.
                main_panel.setPreferredSize(new Dimension(frame_width - verchal_scrol_widht,main_panel_higth));//メインパネルの大きさを設定
    	        main_panel.setBackground(new Color(220,220,220));//gray

                //フレームを表示させる
                setVisible(true);
                main_panel_higth=0;
	}

	/**
	 * 横書きの画像を行ごとに表示する
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {

	// Opens the viewer on a fixed local image with each line split into 20 pieces.
	new HorizontalWriting("/Users/user/Documents/"
			+ "workspace/tqnzaku21/Image/"
			+ "sample_pdf/入門経済学　スティク\u3099リッツ-010010.jpg",20);

    }


 @Override
	public void actionPerformed(ActionEvent e) {



	}


}
