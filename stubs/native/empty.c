/* Stand-in for the engine's three native libraries that clientapp loads (BDVoiceRecognitionClient_V1,
 * fmodex, game): the build compiles this empty file into each of them, so System.loadLibrary works. */
