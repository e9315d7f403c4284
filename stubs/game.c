/* Stand-in for libgame, the game's native engine, which is not rebuilt here: an empty library,
 * so that TowerDwellers' System.loadLibrary("game") finds something to load. */
int game_stand_in;
