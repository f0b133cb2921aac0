import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MapRenderer {
    //Private Members    
    
    
    private static Image buffer;
    private static int bufferWidth;      /**< Map buffer size */
    private static int bufferHeight;
    private static int tileWidth;        /**< Tile size */
    private static int tileHeight;
    
    private static boolean firstFrame;
    private static int lastTileX; /**< Last tile coordinates to check */
    private static int lastTileY;
    private static int lastEndX;
    private static int lastEndY;
    
    /**
     * @fn void createBuffer()
     * @brief   Allocate and init the map buffer
    */
    public static void createBuffer()
    {
        buffer = null;
        firstFrame = true;
        tileWidth  = 24;
        tileHeight = 24;
        bufferWidth  = 240 - (240 % tileWidth)   + (tileWidth  << 1);
        bufferHeight = 320 - (320 % tileHeight)  + (tileHeight << 1);
        buffer = Image.createImage( bufferWidth, bufferHeight );
    }
    
    /**
     * @fn static void drawBufferRegion(Graphics g, int x, int y, int width,
     * int height, int destX, int destY)
     * @brief Draw a region of the buffer
     * @param[in]   g       Graphics object
     * @param[in]   x       Region x position in the buffer
     * @param[in]   y       Region y position in the buffer
     * @param[in]   width   Region width in pixels
     * @param[in]   height  Region height in pixels
     * @param[in]   destX   Destination x position of the drawn region
     * @param[in]   destY   Destination y position of the drawn region
     */
    private static void drawBufferRegion(Graphics g, int x, int y,
            int width, int height, int destX, int destY )
    {
        g.setClip(destX, destY, width, height);
        g.drawImage( buffer, destX-x, destY-y, Graphics.TOP|Graphics.LEFT );
        g.setClip(0,0,240,320);
    }
    
    /**
     * @fn void drawMap(Graphics g, int cameraX, int cameraY)
     * @brief   Draw the map for the given camera position
     * @param[in]   cameraX Camera x position in pixels
     * @param[in]   cameraY Camera y position in pixels
     */
    public static void drawMap(Graphics g, int cameraX, int cameraY )
    {
        Graphics liGraphics = buffer.getGraphics();
        int startX, endX;
        int startY, endY;
        int fromTile, toTile;
        
        //Map window in buffer
        startX = cameraX / tileWidth;
        endX   = startX + 240 / tileWidth + 1;
        startY = cameraY / tileHeight;
        endY   = startY + 320 / tileHeight + 1;
        
        //Check if the position is the first time we enter the routine
        if (firstFrame)
        {
            firstFrame = false;
            drawTiles(liGraphics, startX, startY, endX, endY);
            //Get last tiles
            lastTileX = startX;
            lastTileY = startY;
            lastEndX = endX;
            lastEndY = endY;
        }
        
        //Then check if we already have drawn the correct tiles
        if (lastTileX != startX)
        {
            if (lastTileX < startX)
            {
                fromTile = lastEndX + 1;
                toTile = endX;
            }
            else
            {
                fromTile = startX;
                toTile = lastTileX - 1;
            }
            drawTiles(liGraphics, fromTile, startY, toTile, endY);
            
            lastTileX = startX;
            lastEndX = endX;
        }
        
        //And the same for Y parameter
        if (lastTileY != startY)
        {
            if (lastTileY < startY)
            {
                fromTile = lastEndY + 1;
                toTile = endY;
            }
            else
            {
                fromTile = startY;
                toTile = lastTileY - 1;
            }
            drawTiles(liGraphics, startX, fromTile, endX, toTile);
            lastTileY = startY;
            lastEndY = endY;
        }
        
        startX = (cameraX % bufferWidth);
        startY = (cameraY % bufferHeight);

        endX = ((cameraX + 240) % bufferWidth);
        endY = ((cameraY + 320) % bufferHeight);
        
        if (endX > startX)
        {
            if (endY > startY)
            {
                drawBufferRegion(g, startX, startY, 240, 320, 0, 0);
            }
            else
            {
                drawBufferRegion(g, startX, startY, 240, 320 - endY, 0, 0);
                drawBufferRegion(g, startX, 0, 240, endY, 0, 320 - endY );
            }
        }
        else
        {
            if (endY > startY)
            {
                drawBufferRegion(g, startX, startY, 240 - endX, 320, 0, 0 );
                drawBufferRegion(g, 0, startY, endX, 320, 240 - endX, 0 );
            }
            else
            {
                drawBufferRegion(g, startX, startY, 240 - endX, 320 - endY, 0, 0);
                drawBufferRegion(g, startX, 0, 240 - endX, endY, 0, 320 - endY);
                drawBufferRegion(g, 0, startY, endX, 320 - endY, 240 - endX, 0);
                drawBufferRegion(g, 0, 0, endX, endY, 240 - endX, 320 - endY);
            }
        }
    }

   /**
     * @fn drawTiles(Graphics g, int firstX, int firstY, int endX, int endY)
     * @brief   Draw the tiles in the buffer
     * @param[in]   g       Graphics object context
     * @param[in]   firstX  Starting X tile coordinate
     * @param[in]   firstY  Starting Y tile coordinate
     * @param[in]   endX    Ending X tile coordinate
     * @param[in]   endY    Ending Y tile coordinate
     */

    private static void drawTiles( Graphics g, int firstX, int firstY, int endX, int endY)
    {
        byte b;
        int liX, liY;

        int dx, dy;
        
        liY = firstY * tileHeight % bufferHeight;
        
        for (int y = firstY; y <= endY; y++)
        {
            liX = firstX * tileWidth % bufferWidth;
            
            for (int x = firstX; x <= endX; x++)
            {
                b = GameEngine.scene.getTile(x * tileWidth,y * tileHeight);
                dx = TileMap.extractFlag(b);
                dy = (b & 63) + 200;
                
                if (TileMap.spawnIndexes[TileMap.stage] != -1)
                {
                    g.setClip(liX, liY, tileWidth, tileHeight);
                    TileMap.drawTile(g, x, y, liX, liY);
                    g.setClip(TileMap.originX, TileMap.originY, 240, 320);
                }
                
                if ((b) != -1)
                {
                    g.setClip(liX, liY, tileWidth, tileHeight);
                    SpriteRenderer.drawImageRegion( g, dy, liX, liY, 0, 0,
                            tileWidth, tileHeight, Graphics.TOP|Graphics.LEFT, dx);
                    g.setClip(TileMap.originX, TileMap.originY, 240, 320);
                }
                
                liX = liX + tileWidth;
                if (liX >= bufferWidth)
                {
                    liX = liX - bufferWidth;
                }
            }
            liY = liY + tileHeight;
            if (liY >= bufferHeight)
            {
                liY = liY - bufferHeight;
            }
        }
    }

}
