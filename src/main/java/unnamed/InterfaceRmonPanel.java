/*
 * Builds a monitoring panel for one device port: SNMP-backed statistics feed a traffic plot, a
 * utilization bar chart and a series panel, which are laid out together and redrawn on each timer
 * tick. bindDevice must run first, since it creates the shared snmpModel and trafficGraph that the
 * static accessors and the refresh listener read. Derived series compute their rates inside
 * overridden refresh methods from other statistics in the same model.
 */
package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.snmp.SNMP_Session;

public class InterfaceRmonPanel extends RmonPanel
{
	public BarChartContext barChart = new BarChartContext();

	private static String bwIn = "BW In (Kbits/sec)";
	private static String bwOut = "BW Out (Kbits/sec)";
	private static String errorsIn = "Errors In (Pkt/sec)";
	private static String inFrames = "In Frames (F/sec)";
	private static String outFrames = "Out Frames (F/sec)";
	private static String inUtil = "In Util(%)";
	private static String outUtil = "Out Util(%)";

	/**
	 * Order matters: snmpModel must hold the counters before either chart binds to it, bindSeries
	 * must run before pieChart.build reads the plot's series, and resetValues needs the values
	 * array that barChart.bindSeries allocates.
	 */
	public void bindDevice(BaseValueHolder device)
	{
		trafficGraph = new TrafficPlotChartContext();
		
		final java.awt.Color color = new java.awt.Color(255, 255, 204);
		container.setOpaque(false);
		this.device = device;
		
		snmpModel = new Statistics(getSession());
		snmpModel.addStatistics(createCounters(this.device));
		
		trafficGraph.bindSeries(getSourceLabels(), snmpModel);
		trafficGraph.chart.setBackground(color);

		barChart.bindSeries(getUtilNames(), snmpModel);
		barChart.dataModel.setName("Packet Destination");
		barChart.chart.setBackground(color);

		trafficGraph.yAxis.getTitle().setPlacement(2);
		trafficGraph.yAxis.getTitle().setIsShowing(true);

		pieChart.setOpaque(false);
		pieChart.build(trafficGraph, 3);
		
		HelpLauncher.setHelpId(this.barChart.chart, getPieTitle());
		HelpLauncher.setHelpId(this.trafficGraph.chart, getGraphTitle());
		HelpLauncher.setHelpId(this.pieChart, getTypesTitle());

		sourceTable.setComponents(new java.awt.Component[]{barChart.chart, trafficGraph.chart, pieChart});
	
		this.container.setLayout(new java.awt.BorderLayout());
		this.container.add(sourceTable, java.awt.BorderLayout.CENTER);

		barChart.resetValues();
		// Each tick polls the counters, recomputes rates, then redraws the plot and the bar chart,
		// so both charts read this tick's rates; getCounterData and getRateData return the same
		// model.
		refresher.addListener(new ChartRefreshListener()
		{
			public void onRefresh(PeriodicTimer request)
			{
				getCounterData(InterfaceRmonPanel.this).poll();
				getRateData(InterfaceRmonPanel.this).updateAllStatistics();
				getChartContext(InterfaceRmonPanel.this).refresh();
				barChart.refresh();
			};
		});
	}

	/**
	 * Appends the port index to the prefix, e.g. ".1.3.6.1.2.1.2.2.1.10" with index 5 gives
	 * ".1.3.6.1.2.1.2.2.1.10.5"; device must be a ChannelGroup or the cast throws.
	 */
	private Oid oidFor(BaseValueHolder device, String counter)
	{
		return new Oid(counter + "." + ((ChannelGroup)device).getPort().getIfIndex());
	}

	public ColoredStatistic[] createSeries(ModuleHolder holder)
	{
		return null;
	}

	public ColoredStatistic[] createCounters(BaseValueHolder device)
	{

		return new ColoredStatistic[]{
			new ColoredStatistic(bwIn, oidFor(device, ".1.3.6.1.2.1.2.2.1.10"), java.awt.Color.blue)
			{
				public StatisticValue refresh(Statistics model)
				{
					// Returns early when already refreshed at the current tick; without this a
					// second call would apply the 0.008 scale twice.
					if (lastUpdate == model.getCurrentTicks())
					{
						return this;
					}
					super.refresh(model);
					// Scales the base rate so 1000 per second becomes 8, in line with the
					// Kbits/sec label.
					this.rate *= .008;
					return this;
				}
			},
			new ColoredStatistic(bwOut, oidFor(device, ".1.3.6.1.2.1.2.2.1.16"), java.awt.Color.red)
			{
				public StatisticValue refresh(Statistics model)
				{
					if (lastUpdate == model.getCurrentTicks())
					{
						return this;
					}
					super.refresh(model);
					this.rate *= .008;
					return this;
				}
			},
			new ColoredStatistic(errorsIn, oidFor(device, ".1.3.6.1.2.1.2.2.1.14"), java.awt.Color.gray),
			new ColoredStatistic(inFrames, oidFor(device, ".1.3.6.1.2.1.2.2.1.11"), java.awt.Color.black),
			new ColoredStatistic(outFrames, (String) null, java.awt.Color.green)
			{
				// Has no OID of its own; its value and rate are two helper statistics summed minus
				// the other two.
				public StatisticValue refresh(Statistics model)
				{
					// The helpers are registered under their OID strings as names and left out of
					// getSourceLabels, so they feed this sum but are never plotted.
					StatisticValue uaPkts = model.findStatistic(".1.3.6.1.2.1.2.2.1.17");
					StatisticValue uaNot = model.findStatistic(".1.3.6.1.2.1.2.2.1.18");
					StatisticValue  mcast = model.findStatistic(".1.3.6.1.2.1.2.2.1.19");
					StatisticValue bcast =  model.findStatistic(".1.3.6.1.2.1.2.2.1.20");
					this.previousValue =  uaPkts.previousValue + uaNot.previousValue -mcast.previousValue -bcast.previousValue;
					this.rate = uaPkts.rate + uaNot.rate -mcast.rate -bcast.rate;
					return this;
				}
			},
			
			new ColoredStatistic(".1.3.6.1.2.1.2.2.1.17", oidFor(device, ".1.3.6.1.2.1.2.2.1.17"), java.awt.Color.black),
			new ColoredStatistic(".1.3.6.1.2.1.2.2.1.18", oidFor(device, ".1.3.6.1.2.1.2.2.1.18"), java.awt.Color.black),
			new ColoredStatistic(".1.3.6.1.2.1.2.2.1.19", oidFor(device, ".1.3.6.1.2.1.2.2.1.19"), java.awt.Color.black),
			new ColoredStatistic(".1.3.6.1.2.1.2.2.1.20", oidFor(device, ".1.3.6.1.2.1.2.2.1.20"), java.awt.Color.black),
			
			new ColoredStatistic(inUtil, oidFor(device, ".1.3.6.1.2.1.2.2.1.5"), java.awt.Color.cyan)
			{
				public StatisticValue refresh(Statistics model)
				{
					if (lastUpdate == model.getCurrentTicks())
					{
						return this;
					}
					super.refresh(model);

					// Its own refreshed value is the divisor: a bandwidth rate of 1000 over a
					// value of 1,000,000 gives 1000*1000/1,000,000*100 = 100.
					rate = model.findStatistic(getBwInName()).rate * 1000 / previousValue * 100;
					return this;
				}
			},
			new ColoredStatistic(outUtil, oidFor(device, ".1.3.6.1.2.1.2.2.1.5"), java.awt.Color.magenta)
			{
				public StatisticValue refresh(Statistics model)
				{
					if (lastUpdate == model.getCurrentTicks())
					{
						return this;
					}
					super.refresh(model);

					// Mirrors the in side with the outgoing bandwidth; both util series read the
					// same counter.
					rate = model.findStatistic(getBwOutName()).rate * 1000 / previousValue * 100;
					return this;
				}
			},
			new ColoredStatistic(ColoredStatistic.noValueLabel, (String) null, java.awt.Color.white)
			{
				public StatisticValue refresh(Statistics base)
				{
					// Always reports zero, so this placeholder adds nothing to any chart total.
					this.rate = 0;
					this.previousValue = 0;
					return this;
				}
			}};

	}

	/**
	 * Only these five series reach the traffic plot.
	 */
	public String[] getSourceLabels()
	{
		return new String[]{bwIn, bwOut, errorsIn, inFrames, outFrames};
	}

	public String[] getDestLabels()
	{
		return null;
	}

	public String[] getUtilNames()
	{
		return new String[]{inUtil, outUtil};
	}

	
	/**
	 * Casts device to ChannelGroup, as getSession does, so both need bindDevice to have set one.
	 */
	public String getName()
	{
		return ((ChannelGroup)this.device).getDisplayLabel() + " - RMON";
	}

	public SNMP_Session getSession()
	{
		return ((ChannelGroup)this.device).getModule().getSession();
	}


	public static Statistics getCounterData(InterfaceRmonPanel instance)
	{
		return instance.snmpModel;
	}

	public static Statistics getRateData(InterfaceRmonPanel instance)
	{
		return instance.snmpModel;
	}

	public static PlotChartContext getChartContext(InterfaceRmonPanel instance)
	{
		return instance.trafficGraph;
	}


	public static String getBwInName()
	{
		return bwIn;
	}

	public static String getBwOutName()
	{
		return bwOut;
	}

}
