/*
 * Sets up the mod under NeoForge. The constructor registers the server config spec, runs the
 * shared start-up code and subscribes this instance to the game event bus. When the server is
 * about to start, the loaded config is passed to KissConfigs as the snapshot that server-side code
 * reads.
 */
package com.zenvara;

import com.zenvara.config.KissConfigs;
import com.zenvara.config.NeoForgeConfigManager;
import com.zenvara.config.NeoForgeKissConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

// 标记此类为mod主类
@Mod(Constants.MOD_ID)
public class ZenvaRa {
    public ZenvaRa(ModContainer modContainer, IEventBus modEventBus) {
        Constants.LOG.info("Hello NeoForge world from ZenvaRa!");

        // 注册服务端配置
        modContainer.registerConfig(ModConfig.Type.SERVER, NeoForgeKissConfig.SPEC);

        // 初始化mod
        ZenvaRaCommon.init();

        // 注册服务器启动前事件
        NeoForge.EVENT_BUS.register(this);
    }

    /**
     * 服务器启动前事件
     * 在此构建服务端配置快照
     */
    @SubscribeEvent
    private void onServerAboutToStart(ServerAboutToStartEvent event) {
        // This rebuilds the snapshot on each server start, so config changes are picked up when
        // the next server starts.
        KissConfigs.update(NeoForgeConfigManager.load());
        Constants.LOG.info("[ZenvaRa] Server config snapshot built");
    }
}
