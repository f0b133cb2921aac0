/*
 * Draws the current stage's scrolling background and the heads-up display, and reads the binary
 * tile map that getTile and drawTile look up. resetStage places the camera (originX, originY) from
 * the stage number, and each updateScroll call moves it up by 2 pixels until it reaches the top of
 * the map. paint draws either stage 4's hand-built layers or MapRenderer's map, and paintHud
 * queues HUD sprites at offsets from the camera so the HUD moves with the view. drawObjects and
 * drawEffects queue fixed 5-byte sprite records chosen by a type code. The static stage, camera
 * and tile-size fields are shared, so loadMap must run before getTile or drawTile, which divide by
 * the tile size.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class TileMap
{
	public static int[] stageOrder =
		{
			0, 1, 2, 3, 4, 5
		};

	/**
	 * Index into each per-stage table here (stageWidths, tileIds, mapNames, spawnIndexes), all six
	 * entries long, so it must stay within 0..5.
	 */
	public static int stage = 0;

	public static int phase = 0;

	/**
	 * Six, the length of stageOrder.
	 */
	public static final int stageCount = stageOrder.length;

	private GameEngine engine;

	/**
	 * Top-left corner of the view in map pixels; HUD positions are computed from it so the HUD
	 * stays fixed on screen.
	 */
	public static int originX, originY;

	/**
	 * scroll is added to the y of stage 4's background layers; updateScroll lowers it only in
	 * stage 0.
	 */
	private static int frameCounter, scroll;

	// map width of each stage: the wave layouts and the bosses assume a map as wide as the screen
	private static short[] stageWidths =
		{
			240, 240, 240, 240, 240, 240
		};

	public static int mapWidth;

	/**
	 * updateScroll moves the camera by scrollSteps[1] pixels per call.
	 */
	public static final byte[] scrollSteps =
		{
			4, 2
		};

	/**
	 * Tile sheet image that drawTile uses for each stage.
	 */
	private static byte[] tileIds =
		{
			56, 57, 57, -1, -1, -1
		};

	/**
	 * Size of one tile in pixels, read from the map header as signed bytes.
	 */
	private static byte tileWidth, tileHeight;

	/**
	 * Map size in tiles: [0] is the column count, [1] the row count, each read as an unsigned byte
	 * (0..255).
	 */
	private static int[] mapSize = new int[2];

	/**
	 * Parallel to labels: labelPositions[i] is the short stored after labels[i] in the map file.
	 */
	private short[] labelPositions;

	String[] labels;

	/**
	 * Tile values stored column by column: one column holds mapSize[1] entries, and there are
	 * mapSize[0] columns.
	 */
	private byte[] tiles;

	public static final String[] mapNames =
		{
			"map001", "map002", "map002", "map004", null, "map006"
		};

	// background image of each stage among tileIds' images, -1 where tileIds has none
	public static final int[] spawnIndexes =
		{
			0, 1, 1, -1, -1, -1
		};

	/**
	 * Images for paint's stage 4 layers: layer 0 has one repeated image, and layer 1 has one image
	 * for each group of sprite positions.
	 */
	private static byte[][] layerData =
		{
			{
				58
			},
			{
				59, 60, 61
			}
		};

	private static final short[] tileOffsetsBase =
		{
			132, 132
		};

	/**
	 * Stage 4 background cell: 128 pixels wide and 132 high, so two columns cover the 240-pixel
	 * screen.
	 */
	private static final short[] tileOffsetsAlt =
		{
			128, 132
		};

	/**
	 * Size of the tile sheet in pixels; drawTile divides it by the tile size to get tiles per row
	 * and per column.
	 */
	private static final short[] tileOffsetsMain =
		{
			132, 132
		};

	// HUD frame parts over SpriteAtlas.hudRects: top left, top right, both bottom corners
	private final byte[][] layerBytes =
		{
			{
				0, 0, 0, 0, 0
			},
			{
				1, 0, 0, 0, 0
			},
			{
				2, 0, 0, 0, 0
			}
		};

	// lightning bolt rects on image 47, drawn by the player's bomb
	public static final byte[][] boltFrames =
		{
			{
				0, 0, 24, 40
			}
		};

	public TileMap(GameEngine gameEngine)
	{
		this.engine = gameEngine;
	}

	/**
	 * Called once per frame to move the camera toward the top of the map.
	 */
	public static void updateScroll()
	{
		switch(stage)
		{
		case 0:
			// In stage 0, scroll drops by one every fifth frame of GameEngine.frameCount.
			if(GameEngine.frameCount % 5 == 0)
			{
				scroll--;
			}
			break;
		}

		originY -= scrollSteps[1];
		// Starting from resetStage's 4192 and moving 2 pixels per call, originY reaches 0 after
		// 2096 calls and stays there.
		originY = Math.max(originY, 0);
	}

	/**
	 * Reads stage, so stage must be set before this runs.
	 */
	public static void resetStage()
	{
		mapWidth = stageWidths[stage];
		// Centres the view horizontally: a 240-wide map gives 0, a 300-wide map would give 30.
		originX = (mapWidth - 240) / 2;
		// Starts the view near the bottom of the map; updateScroll then moves it upward.
		originY = 4192;
		frameCounter = 0;
		scroll = 0;
	}

	/**
	 * Map file layout: column count and row count (unsigned bytes), tile width and tile height
	 * (signed bytes), columns times rows tile bytes, a short label count, then for each label a
	 * length byte, its bytes and a short position.
	 */
	public final void loadMap(String mapFileName)
	{
		// Drops the previous map's arrays before reading, so a failed read does not leave old
		// tiles paired with the new sizes.
		tiles = null;
		labelPositions = null;
		DataInputStream dataStream = new DataInputStream(getClass().getResourceAsStream("/" + mapFileName));
		try
		{
			mapSize[0] = unsignedByte(dataStream.readByte());
			mapSize[1] = unsignedByte(dataStream.readByte());
			tileWidth = dataStream.readByte();
			tileHeight = dataStream.readByte();
			// For example, a 15 by 20 map reads 300 tile bytes.
			tiles = new byte[mapSize[0] * mapSize[1]];
			dataStream.readFully(tiles);
			short labelCount = dataStream.readShort();
			labels = new String[labelCount];
			labelPositions = new short[labelCount];
			for(int i = 0; i < labelCount; i++)
			{
				// The label length is read as a signed byte.
				byte[] labelBuffer = new byte[dataStream.readByte()];
				dataStream.readFully(labelBuffer);
				// Decodes the label bytes with the platform's default character encoding.
				labels[i] = new String(labelBuffer);
				labelPositions[i] = dataStream.readShort();
			}
			dataStream.close();
		}
		catch(IOException e)
		{
			// Read errors are printed and not thrown, so the caller carries on with whatever was
			// read.
			e.printStackTrace();
		}
	}

	/**
	 * Returns bits 6 and 7 of the value, in 0..3; for example 197 >> 6 is 3, and 69 >> 6 is 1.
	 */
	public static int extractFlag(int mapValue)
	{
		return (mapValue >> 6) & 3;
	}

	/**
	 * Maps a byte to 0..255: -1 becomes 255, and 100 stays 100.
	 */
	private static int unsignedByte(byte b)
	{
		int unsigned = b;
		if(b < 0)
		{
			unsigned += 256;
		}
		return unsigned;
	}

	public final byte getTile(int px, int py)
	{
		// Column-major lookup: with 16 by 16 tiles and 20 rows, pixel (40, 70) is column 2, row 4,
		// so index 2 * 20 + 4 = 44.
		int index = (px / tileWidth) * mapSize[1] + (py / tileHeight);
		// Negative coordinates or points below the map give -1 rather than a neighbouring column's
		// tile.
		if(index < 0 || index >= tiles.length || py >= mapSize[1] * tileHeight || px > mapSize[0] * tileWidth || px < 0 || py < 0)
		{
			return -1;
		}
		return tiles[index];
	}

	/**
	 * Stage 4 draws its background from the tables here; any other stage with a map name is drawn
	 * by MapRenderer.
	 */
	public final void paint(Graphics g)
	{
		// mapNames[4] is null, so stage 4 has no map file and uses this built-in layout instead.
		if(stage == 4)
		{
			byte[][] source = layerData;
			short[][][] offsets =
				{
					null
				};
			switch(stage)
			{
			case 4:
				// Layer 0 has no position table; layer 1 takes its sprite positions from
				// ConstantTables.codeWordPairs.
				offsets = new short[][][]
					{
						null, ConstantTables.codeWordPairs
					};
				break;
			}

			for(int layer = 0; layer < source.length; layer++)
			{
				short[][] offsetPairs = offsets[layer];
				switch(layer)
				{
				case 0:
					// Inside this branch stage is 4, so tileOffsetsAlt is the one chosen.
					short[] currentOffset = stage == 4 ? tileOffsetsAlt : tileOffsetsBase;
					// Picks the first row to draw, one row above the view. With originY 4192 and
					// scroll 0, 4192 / 132 is 31, so rows start at 30.
					int tileStart = (originY - scroll) / currentOffset[1] - 1;
					// 320 / 132 is 2, plus 5 spare rows, gives 7 rows. This covers the 320-pixel
					// screen with margin at either edge.
					int tileCount = (320 / currentOffset[1]) + 4 + 1;

					for(int tile = tileStart; tile < tileStart + tileCount; tile++)
					{
						for(int col = 0; col < 2; col++)
						{
							// Anchor 20 is the MIDP TOP|LEFT. Row 30 in the example lands at 30 *
							// 132 - 4192 = -232, partly above the screen.
							SpriteRenderer.drawImageRegion(g, source[layer][0], currentOffset[0] * col - originX, scroll + currentOffset[1] * tile - originY, Integer.MIN_VALUE, -1, -1, -1, 20, 0);
						}
					}
					break;
				default:
					int poseIdx = 0;
					byte poseBase = 0;
					// Each entry is an (x, y) pair in map pixels, or a one-element 32767
					// separator. Each separator moves to the next image in layerData[1], so more
					// than two would run past its three images.
					for(int entry = 0; entry < offsetPairs.length; entry++)
					{
						// a single 32767 entry separates groups of sprites
						if(offsetPairs[entry].length == 1 && offsetPairs[entry][0] == 32767)
						{
							// In this branch stage is 4, so each separator takes the default path
							// and advances poseBase.
							switch(stage)
							{
							case 0:
								poseIdx = 1;
								break;
							default:
								poseBase++;
								break;
							}
							continue;
						}

						int drawX = offsetPairs[entry][0] - originX;
						int drawY = offsetPairs[entry][1] + scroll - originY;

						// Anchor 36 is the MIDP BOTTOM|LEFT, so each pair gives the sprite's
						// lower-left corner.
						SpriteRenderer.drawImageRegion(g, source[layer][poseBase], drawX, drawY, Integer.MIN_VALUE, -1, -1, -1, 36, poseIdx);
					}
				}
			}
		}
		else if(mapNames[stage] != null)
		{
			// Stages whose map name is null, other than stage 4, draw no background.
			MapRenderer.drawMap(g, originX, originY);
		}
	}

	/**
	 * Reads the stage's tile sheet with tileIndex choosing the column and frameIndex the row, both
	 * wrapped to the sheet's size.
	 */
	public static void drawTile(Graphics g, int tileIndex, int frameIndex, int x, int y)
	{
		byte tileSource = tileIds[stage];
		// For example, 12-pixel tiles give 132 / 12 = 11 tiles per row, so tileIndex 13 wraps to
		// column 2, source x 24.
		int horzCount = tileOffsetsMain[0] / tileWidth;
		int vertCount = tileOffsetsMain[1] / tileHeight;
		SpriteRenderer.drawImageRegion(g, tileSource, x, y, tileIndex % horzCount * tileWidth, frameIndex % vertCount * tileHeight, tileWidth, tileHeight, 20, 0);
	}

	/**
	 * Every HUD sprite is queued on layer 210 at a position relative to originX and originY.
	 */
	public final void paintHud()
	{
		int i = 0, j = 0, k = 0;

		// Four (x, y) pairs for the frame parts: top left, top right, and the two bottom corners,
		// which sit a part's height above the bottom edge plus 3. i is still 0 here, so
		// titleRects[i] is titleRects[0].
		int[] obdOffsets =
			{
				0, 24, 178, 24, 0 + SpriteAtlas.titleRects[i][2], 320 - SpriteAtlas.titleRects[0][3] + 3, 184 + SpriteAtlas.titleRects[0][2], 320 - SpriteAtlas.titleRects[0][3] + 3
			};
		for(i = 0; i < 4; i++)
		{
			// Parts 0 and 1 draw the top corners, and both bottom corners reuse layerBytes[2].
			SpriteAtlas.drawParts((byte) 52, originX + obdOffsets[i << 1], originY + obdOffsets[(i << 1) + 1], layerBytes[i < 2 ? i : 2], SpriteAtlas.hudRects, false, 210);
		}

		int hudX = originX + 15;
		int hudY = originY + 2 + 11;
		// Anchor 3 is the MIDP HCENTER|VCENTER; the icon rect depends on the player's layout.
		SpriteRenderer.addSpriteBytes(50, hudX, hudY, SpriteAtlas.titleRects[2 + engine.player.layout], 3, (byte) 0, 210);

		hudX += 32;

		// values[3] is shown one lower and never below zero, so both 0 and 1 show as 900.
		GameEngine.drawNumber((byte) 2, 900 + Math.max(GameScreen.values[3] - 1, 0), hudX, hudY, 10, 210, 9, -1);
		int clockX = originX + 240 - 8;
		int clockY = originY + 2 + 12;

		// Anchor 40 is the MIDP RIGHT|BOTTOM, so the number grows leftward from 8 pixels inside
		// the right edge.
		GameEngine.drawNumber((byte) 0, GameScreen.values[4], clockX, clockY + 3, 40, 210, -1, -1);

		for(i = 0; i < 2; i++)
		{
			switch(i)
			{
			case 0:
				int healthX = originX + obdOffsets[4] + 1;
				int healthY = originY + obdOffsets[5] + 3;
				int maxHealth = 36;
				// Bar width is (values[0] + 1) * 36 / (limits[0] + 1), capped at 36. With
				// values[0] 49 and limits[0] 99 that is 50 * 36 / 100 = 18 pixels, half the bar.
				SpriteRenderer.addRect((byte) 1, healthX,
					healthY, Math.min((GameScreen.values[0] + 1) * 36 / (GameScreen.limits[0] + 1), maxHealth), 6, true, 20, 0xff0000, 210);
				// The white outline is queued after the red fill, so it frames the full 36-pixel
				// bar.
				SpriteRenderer.addRect((byte) 1, healthX, healthY, maxHealth, 6, false, 20, 0xffffff, 210);
				break;
			default:
				int healthX2 = originX + 240;
				int healthY2 = originY + 320;
				// Right-aligned at the bottom-right corner of the screen.
				GameEngine.drawNumber((byte) 1, 900 + GameScreen.values[1], healthX2 - 5, healthY2 - 2, 40, 210, 9, 3);
				break;
			}
			// obdOffsets[4] and [6] are the bottom corners' x values less titleRects[0][2], so the
			// two parts land at originX and originX + 184.
			SpriteAtlas.drawParts((byte) 50, originX + obdOffsets[4 + (i << 1)] - SpriteAtlas.titleRects[0][2], originY + 320, (new byte[][]
				{{0, 0, 0, 0, 0}, {1, 0, 0, 0, 0}})[i], SpriteAtlas.titleRects, false, 210);
		}

		hudX = originX;
		hudY = originY + 320 - 20;

		// Button panel along the bottom 20 pixels of the screen.
		SpriteAtlas.drawParts((byte) 51, hudX, hudY, new byte[]
			{}, SpriteAtlas.buttonRects, false, 210);

		// armour pips drawn with each of buttonRects[4] and [5]
		byte[] keyPairs = new byte[]
			{
				5, 5
			};

		int slotCounter = 9, anchorY = 0;

		hudX += 2;
		hudY -= 9;

		// Rounds up to one pip per started 10: 23 gives 3 pips, 30 gives 3, and 0 gives none.
		int totalSlots = GameScreen.values[2] / 10 + (GameScreen.values[2] % 10 == 0 ? 0 : 1);

		// Runs totalSlots times, counting k down from 9.
		for(k = slotCounter; k >= slotCounter - totalSlots + 1; k--)
		{
			// Pips stack upward 10 pixels apart; with anchor 33 (MIDP BOTTOM|HCENTER), the first
			// pip's bottom sits at originY + 281.
			hudY -= 10;
			SpriteRenderer.addSpriteBytes(51, hudX, hudY, SpriteAtlas.buttonRects[anchorY + 4], 33, (byte) 0, 210);

			j++;
			// The first five pips use buttonRects[4] and the next five use buttonRects[5], so at
			// most ten pips fit, which means values[2] up to 100.
			if(j >= keyPairs[anchorY])
			{
				anchorY++;
				j = 0;
			}
		}
	}

	/**
	 * The originX and originY parameters hide the static camera fields, so positions come from the
	 * caller. Each record is 5 bytes: frame id, x, mirrored x, y, direction.
	 */
	public static final void drawObjects(int originX, int originY, int type, boolean isFlipping, int layer, boolean scrambled)
	{
		byte[] entityList =
			null;
		switch(type)
		{
		case -100:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 0:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 11:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 10:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 9:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 8:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 7:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 6:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 5:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 4:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 3:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 2:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 1:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 20:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 21:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 22:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 23:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 30:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 31:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 32:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 35:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 36:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 37:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 38:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 39:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 40:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 41:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 42:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 43:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 44:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 45:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 46:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 47:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 48:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 49:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 50:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 51:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 52:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 53:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 54:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 55:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 56:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 57:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 58:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 59:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 60:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 61:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 62:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 63:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 64:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 65:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 66:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 67:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 68:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 69:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 73:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 74:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 75:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 76:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 81:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 82:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 83:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 84:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 85:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 86:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 87:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 88:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 89:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 90:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 91:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 92:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 93:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 94:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 95:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 96:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 97:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 98:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 99:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 100:
			entityList = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		}

		for(int index = 0; index < entityList.length; index += 5)
		{
			byte id = entityList[index];
			// When scrambled, frame ids 18 to 20, 42 to 46 and 24 are skipped.
			if(!scrambled || (id < 18 || id > 20) && (id < 42 || id > 46) && id != 24)
			{
				// Flipping reads the mirrored x and swaps direction 0 and 1 by XOR.
				byte direction = isFlipping ? (byte) (entityList[index + 4] ^ 1) : entityList[index + 4];
				int poseCode = 36;

				// Types 0 to 11 anchor records whose unflipped direction is 0 at the top-left
				// (20); all others use the bottom-left (36).
				if(type >= 0 && type <= 11)
				{
					if(entityList[index + 4] == 0)
					{
						poseCode = 20;
					}
				}

				SpriteRenderer.addSpriteShorts(43, originX + entityList[index + (isFlipping ? 3 : 1)], originY + entityList[index + 2], SpriteAtlas.frameRects[id], poseCode, direction, layer);
			}
		}
	}

	/**
	 * Uses the same 5-byte records as drawObjects, drawn from image 44 with item rects and always
	 * anchored bottom-left.
	 */
	public static final void drawEffects(int originX, int originY, int type, boolean isFlipping, int layer)
	{
		byte[] effectData =
			null;
		switch(type)
		{
		case -100:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 65:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 64:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 63:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 62:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 61:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 60:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 58:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 57:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 56:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 52:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 51:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 50:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 49:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 48:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 47:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 46:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 45:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 44:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 43:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 42:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 41:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 40:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 39:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 38:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 37:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 36:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 35:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 34:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 29:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 28:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 27:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 26:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 25:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 24:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 23:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 18:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 17:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 16:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 15:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 14:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 13:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 12:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 11:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 10:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 9:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 8:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 7:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 6:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 5:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 4:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 3:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		case 0:
			effectData = new byte[]
				{
					0, 0, 0, 0, 0
				};
			break;
		}

		if(type >= 60 && type <= 65)
		{
			// width and height of each exhaust frame: it is drawn centred on the plane, half its height lower
			byte[] offsetData =
				{
					25, 32, 25, 32, 25, 32, 25, 32, 25, 32, 25, 32
				};
			// Shift binds looser than subtraction, so this indexes (type - 60) * 2. For type 62
			// that is index 4: x moves left 25 / 2 = 12 and y moves down 32 / 2 = 16.
			originX -= offsetData[type - 60 << 1] / 2;
			originY += offsetData[(type - 60 << 1) + 1] / 2;
		}
		for(int index = 0; index < effectData.length; index += 5)
		{
			// As in drawObjects, flipping picks the mirrored x and XORs the direction with 1.
			SpriteRenderer.addSpriteShorts(44, originX + effectData[index + (isFlipping ? 3 : 1)], originY + effectData[index + 2], SpriteAtlas.itemRects[effectData[index]], 36, isFlipping ? (byte) (effectData[index + 4] ^ 1) : effectData[index + 4], layer);
		}
	}
}
